/*
 * Serializes any object to JSON text through one shared Jackson ObjectMapper, rethrowing Jackson's
 * checked failure as an unchecked IllegalArgumentException.
 */
package com.valnelia.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Returns value as JSON text.
	 */
	public static String toString(Object value) {
		try {
			return MAPPER.writeValueAsString(value);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
