package com.naver.zentemex.analytics.audio;

import kotlin.ranges.RangesKt;

/**
 * Time conversion helpers for audio analytics.
 */
public final class TimeUnitsKt {
    /**
     * Converts milliseconds to seconds, never below zero.
     */
    public static final double toSeconds(long $this$toSeconds) {
        return secondsAtLeastZero($this$toSeconds);
    }

    /**
     * Dividing by 1000.0 keeps fractions, so 1500 ms gives 1.5 seconds, and -200 ms is clamped to
     * 0.0.
     */
    private static final double secondsAtLeastZero(long $this$secondsAtLeastZero){
        return RangesKt.coerceAtLeast($this$secondsAtLeastZero / 1000.0, 0.0);
    }
}
