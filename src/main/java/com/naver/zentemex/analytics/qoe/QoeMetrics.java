package com.naver.zentemex.analytics.qoe;

/**
 * Declares an empty final class with no members or explicit constructor.
 */
public final class QoeMetrics {

}
