/*
 * Declares GET and POST calls that take the calling and called system identifiers as well as
 * Spring's usual arguments, so an implementation can record who called whom.
 */
package com.valnelia.eureka.common.rest;

import java.util.Map;

import org.springframework.web.client.RestClientException;

public interface RestProxyOperations {
	public <T> T getForObject(String fromSystemId, String toSystemId, String url, Class<T> responseType,
			Map<String, ?> uriVariables) throws RestClientException;

	public <T> T postForObject(String fromSystemId, String toSystemId, String url, Object request, Class<T> responseType)
			throws RestClientException;
}
