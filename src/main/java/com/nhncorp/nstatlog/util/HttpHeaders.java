/*
 * Static helpers that build mutable HashMap<String, Object> maps, the shape the HttpClient methods
 * take for headers and params.
 */
package com.nhncorp.nstatlog.util;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaders {
	public static Map<String, Object> singletonMap(String key, String value) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(key, value);
		return map;
	}

	/**
	 * Entries are put in argument order, so a repeated key keeps its last value, and no arguments
	 * yields an empty map. Null values are stored here and are skipped later by the client.
	 */
	public static Map<String, Object> of(KeyValue... entries) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (KeyValue entry : entries) {
			map.put(entry.getKey(), entry.getValue());
		}

		return map;
	}

	public static Map<String, Object> newMap() {
		return new HashMap<String, Object>();
	}

	public static KeyValue entry(String key, Object value) {
		return new KeyValue(key, value);
	}

	public static class KeyValue {
		private String key;
		private Object value;

		/**
		 * The constructor is package-private, so code outside this package creates entries through
		 * entry().
		 */
		KeyValue(String key, Object value) {
			this.key = key;
			this.value = value;
		}

		public String getKey() {
			return this.key;
		}

		public Object getValue() {
			return this.value;
		}
	}
}
