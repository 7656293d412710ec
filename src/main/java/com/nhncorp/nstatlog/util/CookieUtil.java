package com.nhncorp.nstatlog.util;

public abstract class CookieUtil {

	/**
	 * Headers의 Cookie 헤더에서 특정 Cookie 값 가져오기
	 */
	static public String getCookieValue(final String cookies, final String cookieKey) {
		String ret = null;
		
		// Returns null for null or empty input and when the key is absent. A key with no "="
		// returns "". Only the first matching cookie is used.
		if (cookies != null && cookies.length() > 0 ) {
			String[] cookieParts = cookies.split(";\\s*");
			for(int i =0; i<cookieParts.length; i++) {
				// split("=", 2) cuts at the first "=" only, so in "k=a=b" "a=b" is returned.
				String [] cookieValue = cookieParts[i].split("=", 2);
				if (cookieKey.equals(cookieValue[0])) {
					ret = (cookieValue.length >= 2) ? cookieValue[1] : ""; 
					break;
				}
			}
		}
		
		return ret;
	}
}
