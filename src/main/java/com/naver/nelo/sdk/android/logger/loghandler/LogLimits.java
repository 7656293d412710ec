/*
 * Holds one shared limit, a maximum length of 4096.
 */
package com.naver.nelo.sdk.android.logger.loghandler;

public final class LogLimits {
    public static final int MAX_LENGTH = 4096;
}
