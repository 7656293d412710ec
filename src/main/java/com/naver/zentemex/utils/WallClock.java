/*
 * Clock that reads the system wall time for both now and currentMillis.
 */
package com.naver.zentemex.utils;

public final class WallClock implements Clock {
    @Override
    public long now() {
        return this.currentMillis();
    }

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
