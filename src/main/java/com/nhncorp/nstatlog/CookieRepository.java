package com.nhncorp.nstatlog;

/**
 * cookie 값을 제공하기 위한 추상화 인터페이스
 */
public interface CookieRepository {
    /**
     * @return cookie 하나를 HTTP header (Cookie) 문자열로 반환
     */
    public String getCookies();

    /**
     * @param cookie HTTP header (Set-Cookie) 문자열 저장
     */
    public void setCookies(String cookie);
}
