package com.nhncorp.nstatlog.ace;

/**
 * Sent as the va parameter on every log request.
 */
public final class SdkVersion {
    /**
     * SDK 버전을 나타낸다.
     */
    public static final String VERSION = "2.4.11-SNAPSHOT";
}
