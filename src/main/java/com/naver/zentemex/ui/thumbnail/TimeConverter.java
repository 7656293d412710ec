/*
 * Converts milliseconds to whole seconds through TimeUnit, truncating toward zero, so 1,999 ms
 * gives 1.
 */
package com.naver.zentemex.ui.thumbnail;

import java.util.concurrent.TimeUnit;

public final class TimeConverter {

    public static final int toSeconds(long millis) {
        return millisToSeconds(millis);
    }

    private static final int millisToSeconds(long millis) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(millis);
    }
}
