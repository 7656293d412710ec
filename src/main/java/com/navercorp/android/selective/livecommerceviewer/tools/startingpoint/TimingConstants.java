/*
 * Holds a single private constant, a delay of 1500 milliseconds.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.startingpoint;

public final class TimingConstants {
    private static final long DELAY_MILLIS = 1500L;
}
