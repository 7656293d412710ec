/*
 * Eight constants in declared order, with ordinal() running from NONE 0 to ERROR 7.
 */
package com.naver.zentemex.analytics.trackings;

public enum TrackingType {
    NONE,
    IMPRESSION,
    START,
    PROGRESS,
    PERCENTILE,
    REPETITION,
    COMPLETED,
    ERROR
}
