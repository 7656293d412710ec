/*
 * Clock whose now reads SimulatedClock's elapsed time, while currentMillis stays on wall-clock
 * time.
 */
package com.naver.zentemex.utils;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public long now() {
        return SimulatedClock.INSTANCE.elapsedRealtime();
    }

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
