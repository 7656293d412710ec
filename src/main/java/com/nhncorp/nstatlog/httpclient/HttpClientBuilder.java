/*
 * Collects connection options through setters that each return this same builder, so calls can be
 * chained. HttpClientFactory.createClient reads them back through the getters to build an
 * HttpUrlConnectionClient. Options that are never set keep Java defaults: zero timeouts and both
 * flags false.
 */
package com.nhncorp.nstatlog.httpclient;

/**
 * A builder class for initializing an HttpClient instance.
 */
public class HttpClientBuilder {
	/**
	 * Both timeouts are passed unchanged to HttpURLConnection, so they are in milliseconds and
	 * zero means no timeout.
	 */
	private int connectTimeout;
	private int readTimeout;
	private boolean forceChunkStreamMode;
	/**
	 * When true, the client constructor turns keep-alive off through a JVM-wide system property,
	 * not only for its own connections.
	 */
	private boolean forceKeepAliveOff;

	public HttpClientBuilder setForceChunkStreamMode(boolean forceChunkStreamMode) {
		this.forceChunkStreamMode = forceChunkStreamMode;
		return this;
	}

	public HttpClientBuilder setForceKeepAliveOff(boolean forceKeepAliveOff) {
		this.forceKeepAliveOff = forceKeepAliveOff;
		return this;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public boolean isForceChunkStreamMode() {
		return forceChunkStreamMode;
	}

	public HttpClientBuilder setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
		return this;
	}

	public boolean isForceKeepAliveOff() {
		return forceKeepAliveOff;
	}

	public HttpClientBuilder setReadTimeout(int readTimeOut) {
		this.readTimeout = readTimeOut;
		return this;
	}

	@Override
	public String toString() {
		return "ConnectionOptions ["
         + "connectTimeout=" + connectTimeout
				+ ", readTimeout=" + readTimeout
				+ ", forceChunkStreamMode=" + forceChunkStreamMode
				+ ", forceKeepAliveOff=" + forceKeepAliveOff + "]";
	}
}
