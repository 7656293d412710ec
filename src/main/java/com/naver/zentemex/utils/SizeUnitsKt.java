/*
 * Converts counts to byte totals in powers of 1024. Int inputs are widened to long before
 * multiplying, so int arguments do not overflow.
 */
package com.naver.zentemex.utils;

public final class SizeUnitsKt {
    public static final long kilobytes(int value) {
        return (long)value * 1024L;
    }

    public static final long kilobytes(long value) {
        return value * 1024L;
    }

    public static final long megabytes(int value) {
        return kilobytes((long)value * 1024L);
    }

    public static final long megabytes(long value) {
        return kilobytes(value * 1024L);
    }

    /**
     * Chains down through megabytes and kilobytes: gigabytes(2) = 2 * 1024 * 1024 * 1024 =
     * 2147483648.
     */
    public static final long gigabytes(int value) {
        return megabytes((long)value * 1024L);
    }

    public static final long gigabytes(long value) {
        return megabytes(value * 1024L);
    }
}
