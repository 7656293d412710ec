/*
 * Gives starting-point code one fixed log tag, computed once when the class loads and read only
 * through getTag.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint;

public final class ViewerStartingPointTag {
    /**
     * The tag is the simple name of RetryOnNetworkStartingPoint, not of this class, so log lines
     * read as coming from that class.
     */
    private static final String TAG = RetryOnNetworkStartingPoint.class.getSimpleName();

    /**
     * get tag of class
     * @return string
     */
    public static final String getTag() {
        return ViewerStartingPointTag.TAG;
    }

}
