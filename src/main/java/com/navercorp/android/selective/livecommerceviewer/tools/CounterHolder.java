package com.navercorp.android.selective.livecommerceviewer.tools;

import w8.m_2;

/**
 * Process-wide index and reference count, shared through static fields.
 */
public final class CounterHolder {

    @ya.d_2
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
        refCount = 0;
        index = 0;
    }

    private CounterHolder() {

    }

    /**
     * 레퍼런스 카운터 1 감소
     */
    @m_2
    public static final void decrementRefCount() {
        // No lower bound, so more decrements than increments drive the count negative until reset.
        refCount--;
    }
}
