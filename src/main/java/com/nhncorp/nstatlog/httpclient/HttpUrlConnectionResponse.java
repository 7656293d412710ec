/*
 * Adapts an HttpURLConnection to HttpResponse, passing status, header and body calls straight
 * through to the wrapped connection.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpUrlConnectionResponse implements HttpResponse {
	private HttpURLConnection connection;

	HttpUrlConnectionResponse(HttpURLConnection connection) {
		this.connection = connection;
	}

	/**
	 * 응답 스트림을 닫은 뒤 연결을 끊는다.
	 */
  @Override
	public void closeConnection() {
		try {
			// getInputStream can itself throw, for example on an error status, in which case the
			// exception is printed and disconnect still runs.
			InputStream is = connection.getInputStream();
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		connection.disconnect();
	}

  @Override
	public int getResponseCode() throws IOException {
		return connection.getResponseCode();
	}

  @Override
	public String getHeaderField(String key) {
		return connection.getHeaderField(key);
	}

  @Override
	public InputStream getInputStream() throws IOException {
		return connection.getInputStream();
	}
}
