/*
 * Interval constants for polling timing. DEFAULT, DETAIL and REWARD share 30000, and RETRY and
 * COUNT share 5000.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling;

public final class PollingIntervals {
    public static final long TICK_INTERVAL = 1000L;
    public static final long IDLE_INTERVAL = 7000L;
    /**
     * Private, so only code inside this class can read it.
     */
    private static final long INITIAL_INTERVAL = 3000L;
    public static final long DEFAULT_INTERVAL = 30000L;
    public static final long RETRY_INTERVAL = 5000L;
    public static final long LONG_INTERVAL = 60000L;
    public static final long DETAIL_INTERVAL = 30000L;
    public static final long COUNT_INTERVAL = 5000L;
    public static final long REWARD_INTERVAL = 30000L;
}
