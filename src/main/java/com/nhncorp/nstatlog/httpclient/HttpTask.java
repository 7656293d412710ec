/*
 * Runnable that sends one GET request, using the map as request headers, and logs the request and
 * its status code through RequestLogger. Any exception is logged as a warning and swallowed, and
 * the connection is closed in finally whenever a response object was obtained.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

/**
 * A wrapper class for sending a HTTP GET request in a separated thread.
 * 
 */
public class HttpTask implements Runnable {
	private static final String LOG_TAG = "HttpGetRequest";
	private final String url;
	private final Map<String, Object> params;
	private final HttpClient client;
	private final String tag;

	public HttpTask(String url, Map<String, Object> params, HttpClient client) {
		// Without an explicit tag, log output uses "HttpGetRequest" as the Android log tag.
		this(url, params, client, LOG_TAG);
	}

	public HttpTask(String url,
                  Map<String, Object> params,
                  HttpClient client,
                  String tag) {
		this.url = url;
		this.params = params;
		this.client = client;
		this.tag = tag;
	}

  @Override
	public void run() {
		HttpResponse response = null;
		try {
			RequestLogger.logRequest(tag, url, params);
			response = client.getWithHeaders(url, params);
			// Asking for the status code is what actually connects and waits for the reply,
			// because getWithHeaders only configures the HttpURLConnection.
			int responseCode = response.getResponseCode();
			RequestLogger.logResponse(tag, url, responseCode);
		} catch (Exception e) {
			Log.w(tag, "Fail to send request : " + e.getMessage(), e);
		} finally {
			if (response != null) {
				response.closeConnection();
			}
		}
	}
}
