/*
 * Records one inter-system call: source, target, URL, parameters and HTTP method.
 */
package com.valnelia.eureka.common.log;

public interface ISystemLog {
	public void addLog(String fromSystemId, String toSystemId, String reqUrl, String reqParam, String method);
}
