package com.naver.zentemex.utils;

/**
 * Callback that takes two values.
 */
public interface TwoArgConsumer<T1, T2> {
    void accept(T1 first, T2 second);
}
