/*
 * Static pass-through to LogConfig's logger getter and setter, plus two timeout constants.
 */
package com.naver.nelo.sdk.android.utils;

import com.naver.nelo.sdk.android.logger.InternalLogger;

public final class LoggerAccessor {
    /**
     * 5 * 1000 milliseconds, i.e. five seconds each.
     */
    public static final int CONNECT_TIMEOUT_MS = 5 * 1000;
    public static final int READ_TIMEOUT_MS = 5 * 1000;

    public static final InternalLogger getInnerLogger() {
        return LogConfig.getLogger();
    }

    public static final void setInnerLogger(InternalLogger logger) {
        LogConfig.setInnerLogger(logger);
    }
}
