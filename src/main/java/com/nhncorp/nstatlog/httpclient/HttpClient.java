package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.util.Map;

/**
 * An interface to send HTTP request.
 */
public interface HttpClient {
	/**
	 * A method to send a GET request with the given headers.
	 */
	HttpResponse getWithHeaders(String url, Map<String, Object> request) throws IOException;

	/**
	 * A method to send a POST request with the given params.
	 */
	HttpResponse post(String url, Map<String, Object> params) throws IOException;

	/**
	 * A method to send a simple GET request without any headers.
	 */
	HttpResponse get(String url) throws IOException;
}
