/*
 * Writes each logged call to standard output as one line, with its fields joined by colons after a
 * fixed marker.
 */
package com.valnelia.eureka.common.log.impl;

import com.valnelia.eureka.common.log.ISystemLog;

public class HttpRestLogger implements ISystemLog {
	@Override
	public void addLog(String fromSystemId, String toSystemId, String url, String params, String requestMethod) {
		System.out.println("*****HttpRestLogger*********" + fromSystemId + ":" + toSystemId + ":" + url + ":" + params
				+ ":" + requestMethod);
	}
}
