/*
 * Time source with two readings, now and currentMillis, which implementations may take from
 * different clocks.
 */
package com.naver.zentemex.utils;

public interface Clock {
    long now();

    long currentMillis();
}
