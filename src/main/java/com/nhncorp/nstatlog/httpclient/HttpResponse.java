/*
 * Gives access to a sent request's status code, headers and body stream; callers call
 * closeConnection once they are done with it.
 */
package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse {
	int getResponseCode() throws IOException;

	String getHeaderField(String name);

	void closeConnection();

	InputStream getInputStream() throws IOException;
}
