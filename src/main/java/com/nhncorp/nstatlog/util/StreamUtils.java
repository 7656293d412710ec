/*
 * Closes an input stream, doing nothing for null and ignoring any IOException from close.
 */
package com.nhncorp.nstatlog.util;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {
	public static void closeQuietly(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}
}
