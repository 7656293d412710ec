package com.navercorp.android.selective.livecommerceviewer.tools.polling;

public final class PollingConstants {
    private static final long MAX_INT_VALUE = Integer.MAX_VALUE;
    /**
     * The tag is taken from the short clip polling manager's class name.
     */
    private static final String TAG = PollingManager.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
