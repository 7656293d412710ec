/*
 * Encodes a value with URLEncoder as UTF-8, which Java always supports, so the checked exception
 * becomes an unchecked one that is never expected.
 */
package com.nhncorp.nstatlog.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Percent-encodes request parameters as UTF-8 (application/x-www-form-urlencoded).
 */
public class UrlEncoder {
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
