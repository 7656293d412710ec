/*
 * Keeps two process-wide static counters behind a singleton: an index that the accessors read and
 * write, and a reference count that can only be decremented or zeroed.
 */
package com.navercorp.android.selective.livecommerceviewer.tools;

import kotlin.jvm.JvmStatic;

public final class CounterHolder {

    @org.jetbrains.annotations.NotNull
    static public final CounterHolder INSTANCE = new CounterHolder();

    private static int index = 0;

    static private int refCount = 0;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        CounterHolder.index = index;
    }

    /**
     * 레퍼런스 카운터 초기화
     */
    public final void reset() {
        // Zeroes both counters, the index as well as the reference count.
        refCount = 0;
        index = 0;
    }

    private CounterHolder() {

    }

    /**
     * 레퍼런스 카운터 1 감소
     */
    @JvmStatic
    public static final void decrementRefCount() {
        refCount--;
    }
}
