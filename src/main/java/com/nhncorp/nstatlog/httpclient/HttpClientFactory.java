/*
 * Builds HttpClient instances backed by HttpUrlConnectionClient, either from a builder's options
 * or from a default builder with 10-second connect and read timeouts and both flags off.
 */
package com.nhncorp.nstatlog.httpclient;

/**
 * A factory class for creating an instance of {@linkplain HttpClient}.
 * 
 */
public class HttpClientFactory {
	private static final String DEFAULT_TAG = "a";

	public static final int CONNECT_TIMEOUT = 10000;
	public static final int READ_TIMEOUT = 10000;

	public static HttpClient createDefaultClient() {
		return createClient(new HttpClientBuilder()
        .setConnectTimeout(CONNECT_TIMEOUT)
        .setReadTimeout(READ_TIMEOUT));
	}

	/**
	 * The builder is only read here, so the same builder can be reused to create several clients.
	 */
	public static HttpClient createClient(HttpClientBuilder options) {
		return new HttpUrlConnectionClient(options.getConnectTimeout(),
        options.getReadTimeout(),
        options.isForceKeepAliveOff(),
        options.isForceChunkStreamMode());
	}
}
