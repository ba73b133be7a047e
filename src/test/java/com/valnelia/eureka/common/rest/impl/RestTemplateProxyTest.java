/*
 * Checks RestTemplateProxy against a MockRestServiceServer bound to it: placeholders are filled by
 * name from a map, bodies go out as JSON, and with logging on a line of caller names, template
 * URL, JSON arguments and method is printed. Each test captures System.out into a buffer through
 * serve and restores it afterwards, so assertions read exactly what the proxy printed.
 */
package com.valnelia.eureka.common.rest.impl;

import static org.junit.Assert.*;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.*;
import static org.springframework.test.web.client.response.MockRestResponseCreators.*;

import com.valnelia.eureka.common.log.impl.HttpRestLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestClientException;

public class RestTemplateProxyTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * A TreeMap keeps keys sorted, so the expected JSON always lists id before kind.
	 */
	private final Map<String, Object> vars = new TreeMap<>(Map.of("id", 7, "kind", "open"));

	/**
	 * Redirecting output before binding means every line printed during the request lands in out.
	 */
	private MockRestServiceServer serve(RestTemplateProxy proxy) {
		System.setOut(new PrintStream(out, true));
		return MockRestServiceServer.bindTo(proxy).build();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	@Test
	public void getFillsPlaceholdersByNameAndLogs() {
		RestTemplateProxy proxy = new RestTemplateProxy(new HttpRestLogger(), true);
		serve(proxy).expect(requestTo("http://s/u/7?kind=open"))
				.andRespond(withSuccess("{\"name\":\"Ann\"}", MediaType.APPLICATION_JSON));
		assertEquals("Ann", proxy.getForObject("a", "b", "http://s/u/{id}?kind={kind}", Map.class, vars).get("name"));
		assertEquals("*****HttpRestLogger*********a:b:http://s/u/{id}?kind={kind}:{\"id\":7,\"kind\":\"open\"}:GET\n",
				out.toString());
	}

	@Test
	public void postSendsJsonAndLogsIt() {
		RestTemplateProxy proxy = new RestTemplateProxy(new HttpRestLogger(), true);
		serve(proxy).expect(content().string("{\"id\":7,\"kind\":\"open\"}"))
				.andRespond(withSuccess("{\"ok\":true}", MediaType.APPLICATION_JSON));
		assertEquals(true, proxy.postForObject("a", "b", "http://s/u", vars, Map.class).get("ok"));
		assertTrue(out.toString().endsWith("a:b:http://s/u:{\"id\":7,\"kind\":\"open\"}:POST\n"));
	}

	@Test
	public void noLogWhenLoggingIsOff() {
		RestTemplateProxy proxy = new RestTemplateProxy(null, false);
		serve(proxy).expect(requestTo("http://s/u/7?kind=open")).andRespond(withSuccess("x", MediaType.TEXT_PLAIN));
		assertEquals("x", proxy.getForObject("a", "b", "http://s/u/{id}?kind={kind}", String.class, vars));
		assertEquals("", out.toString());
	}

	@Test
	public void serverErrorRaisesAfterLogging() {
		RestTemplateProxy proxy = new RestTemplateProxy(new HttpRestLogger(), true);
		serve(proxy).expect(requestTo("http://s/u")).andRespond(withServerError());
		assertThrows(RestClientException.class, () -> proxy.postForObject("a", "b", "http://s/u", "x", String.class));
		// The line must still appear although the 500 response raised an exception; the String
		// body x is logged as the JSON string "x".
		assertTrue(out.toString().endsWith("a:b:http://s/u:\"x\":POST\n"));
	}
}
