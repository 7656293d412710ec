/*
 * Sends GET and POST requests through java.net.HttpURLConnection, opening a new connection for
 * each call. The GET variants copy non-null map values into request headers, then
 * prepareGetResponse sets the method, the timeouts, redirect following and the optional chunked
 * mode. POST sets a form content type, turns redirects off, and writes the URL-encoded params as
 * the body. Each call returns an HttpUrlConnectionResponse, and the exchange completes when the
 * caller reads the status or the body.
 */
package com.nhncorp.nstatlog.httpclient;

import com.nhncorp.nstatlog.util.UrlEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

/**
 * Simple HTTP Client for sending various types of HTTP request.
 * 
 * It internally uses {@linkplain java.net.HttpURLConnection} class for managing
 * each connection.
 * 
 */
public class HttpUrlConnectionClient implements HttpClient {
	/**
	 * A chunk length of zero tells setChunkedStreamingMode to use HttpURLConnection's default
	 * chunk size.
	 */
	private static final int DEFAULT_CHUNK_LENGTH = 0;
	private int connectTimeout;
	private int readTimeout;
	private int chunkLength = DEFAULT_CHUNK_LENGTH;

	private boolean forceChunkStreamMode;

	/**
	 * This constructor leaves chunked mode off and does not touch the keep-alive property.
	 */
	public HttpUrlConnectionClient(int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	public HttpUrlConnectionClient(int connectTimeout, int readTimeout,
	                               boolean forceKeepAliveOff,
	                               boolean forceChunkStreamMode) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.forceChunkStreamMode = forceChunkStreamMode;
		// http.keepAlive is a JVM-wide system property, so this affects every HttpURLConnection in
		// the process, and this class never sets it back.
		if (forceKeepAliveOff) {
			System.setProperty("http.keepAlive", "false");
		}
	}

  /**
   * The stream is closed even if write throws. An IOException from close is dropped, while one
   * from write still reaches the caller.
   */
  public static void writeAndClose(byte[] requestData, OutputStream os) throws IOException {
		try {
			os.write(requestData);
		} finally {
			try {
				os.close();
			} catch (IOException ignored) {
			}
		}
	}

  /**
   * Skips null values and ends every pair with "&" in the map's iteration order. For example,
   * {a=1, b=null} yields "a=1&", and an empty map yields "".
   */
  private String encodeParams(Map<String, Object> params) {
		StringBuilder requestData = new StringBuilder(256);

		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Object value = entry.getValue();
			if (value != null) {
				String key = UrlEncoder.encode(entry.getKey());
				String unencodedValue = value.toString();
				String encodedValue = UrlEncoder.encode(unencodedValue);
				requestData.append(key);
				requestData.append("=");
				requestData.append(encodedValue);
				requestData.append("&");
			}
		}

		return requestData.toString();
	}

	private HttpResponse prepareGetResponse(HttpURLConnection urlConnection)
  throws ProtocolException {
		urlConnection.setRequestMethod("GET");
		urlConnection.setConnectTimeout(connectTimeout);
		urlConnection.setReadTimeout(readTimeout);
		// GET requests follow redirects, while post turns redirect following off.
		urlConnection.setInstanceFollowRedirects(true);
		applyChunkMode(urlConnection);

		return new HttpUrlConnectionResponse(urlConnection);
	}

	private void applyChunkMode(HttpURLConnection connection) {
		if (forceChunkStreamMode) {
			connection.setChunkedStreamingMode(chunkLength);
		}
	}

  @Override
	public HttpResponse getWithHeaders(String url, Map<String, Object> headers)
			throws IOException {
		URL targetUrl = new URL(url);
		HttpURLConnection connection = (HttpURLConnection) targetUrl.openConnection();
		// The headers map must not be null, or entrySet throws a NullPointerException. Entries
		// with null values are not sent.
		for (Map.Entry<String, Object> entry : headers.entrySet()) {
			Object value = entry.getValue();
			if (value != null) {
				connection.setRequestProperty(entry.getKey(), value.toString());
			}
		}
		return prepareGetResponse(connection);
	}

  @Override
	public HttpResponse post(String url, Map<String, Object> params)
  throws IOException {
		URL targetUrl = new URL(url);
		HttpURLConnection urlConnection = (HttpURLConnection) targetUrl.openConnection();
		urlConnection.setDoOutput(true);
		urlConnection.setRequestMethod("POST");
		urlConnection.setRequestProperty("Content-Type",
      "application/x-www-form-urlencoded");
		urlConnection.setConnectTimeout(connectTimeout);
		urlConnection.setReadTimeout(readTimeout);
		urlConnection.setInstanceFollowRedirects(false);
		applyChunkMode(urlConnection);

		// getOutputStream connects, so every request property, timeout and chunk setting above
		// must be applied before this point.
		if (params != null) {
			// getBytes() with no argument encodes with the platform default charset.
			byte[] requestData = encodeParams(params).getBytes();
			writeAndClose(requestData, urlConnection.getOutputStream());
		}
		return new HttpUrlConnectionResponse(urlConnection);
	}

  @Override
	public HttpResponse get(String url) throws IOException {
		URL targetUrl = new URL(url);
		HttpURLConnection urlConnection = (HttpURLConnection) targetUrl.openConnection();
		return prepareGetResponse(urlConnection);
	}
}
