package com.navercorp.android.selective.livecommerceviewer.tools.polling;

public final class PollingConstants {
    private static final long MAX_INT_VALUE = Integer.MAX_VALUE;
    /**
     * The tag is taken from the short form manager's class name.
     */
    private static final String TAG = CalreDexViewerShortFormPollingManager.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
