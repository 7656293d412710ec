/*
 * Two constants, whose ordinal() values are ELAPSED_TIME 0 and POSITION_OFFSET 1.
 */
package com.naver.zentemex.analytics.trackings;

public enum TrackingTimeBase {
    ELAPSED_TIME,
    POSITION_OFFSET
}
