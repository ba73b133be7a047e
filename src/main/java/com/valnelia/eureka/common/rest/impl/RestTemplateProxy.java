/*
 * Extends Spring's RestTemplate so that its two-system GET and POST methods first pass the call to
 * an ISystemLog and then delegate to the inherited request methods. The log entry is written
 * before the request is sent, so a logged call may still fail. Each constructor chooses how the
 * underlying template is built.
 */
package com.valnelia.eureka.common.rest.impl;

import com.valnelia.eureka.common.log.ISystemLog;
import com.valnelia.eureka.common.rest.RestProxyOperations;
import com.valnelia.utils.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class RestTemplateProxy extends RestTemplate implements RestProxyOperations {
	private ISystemLog systemLog;
	/**
	 * When false, systemLog is never called, so it may be null.
	 */
	private boolean isLog;

	public RestTemplateProxy(ISystemLog systemLog, boolean isLog) {
		super();
		this.systemLog = systemLog;
		this.isLog = isLog;
	}

	public RestTemplateProxy(ClientHttpRequestFactory requestFactory, ISystemLog systemLog, boolean isLog) {
		super(requestFactory);
		this.systemLog = systemLog;
		this.isLog = isLog;
	}

	public RestTemplateProxy(List<HttpMessageConverter<?>> messageConverters, ISystemLog systemLog, boolean isLog) {
		super(messageConverters);
		this.systemLog = systemLog;
		this.isLog = isLog;
	}

	@Override
	public <T> T getForObject(String fromSystemId, String toSystemId, String url, Class<T> responseType, Map<String, ?> uriVariables)
			throws RestClientException {
		// The map is turned into JSON only for the log entry. The template still fills
		// placeholders in url from it, so {id} takes the value under key id.
		if(isLog)
			systemLog.addLog(fromSystemId, toSystemId, url, JsonUtil.toString(uriVariables), "GET");
		return super.getForObject(url, responseType, uriVariables);
	}
	
	@Override
    public <T> T postForObject(String fromSystemId, String toSystemId, String url, Object request, Class<T> responseType)
            throws RestClientException {
		if(isLog)
			systemLog.addLog(fromSystemId, toSystemId, url, JsonUtil.toString(request), "POST");
        // No URI variables are passed, so the url is used with no placeholders filled.
        return super.postForObject(url, request, responseType);
    }

}
