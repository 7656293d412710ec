/*
 * Writes debug lines for outgoing requests and their status codes, but only when the given tag is
 * loggable at DEBUG.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.Map;

public class RequestLogger {
	public static void logRequest(String tag, String url, Map<String, Object> params) {
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, String.format("Request : url='%s', headers=%s ", url, params));
		}
	}

	public static void logResponse(String tag, String url, int responseCode) {
		if (Log.isLoggable(tag, Log.DEBUG)) {
			String msg = String.format("Response : url='%s', statusCode=%d", url, responseCode);
			// Any code other than 200, including other 2xx codes such as 204, is logged as a
			// warning, but still only when DEBUG is enabled for the tag.
			if (responseCode != HttpURLConnection.HTTP_OK) {
				Log.w(tag, msg);
			} else {
				Log.d(tag, msg);
			}
		}
	}
}
