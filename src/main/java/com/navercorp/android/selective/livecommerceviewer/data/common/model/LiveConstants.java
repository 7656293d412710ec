/*
 * Shared constants: -1 as an unset index, plus fade durations of 300 in and 400 out.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model;

public final class LiveConstants {
    public static final int UNSET_INDEX = -1;

    public static final long FADE_OUT_DURATION = 400L;

    public static final long FADE_IN_DURATION = 300L;
}
