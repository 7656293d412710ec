/*
 * Keeps process-wide settings for request timeout, page size, cache sizes and cache age in static
 * fields. They are read and replaced through getters and setters on the single INSTANCE. The
 * setters store any value unchecked, so callers combine them with clamp and the public bounds as
 * needed. The other public constants are fixed sizes and limits that have no setter.
 */
package app.config;

import androidx.annotation.NonNull;

public final class CacheConfig {
    public static final long SHORT_TIMEOUT_MS = 5000;
    public static final long LONG_TIMEOUT_MS = 30000;
    public static final long RETRY_DELAY_MS = 5000;

    public static final int SMALL_PAGE_SIZE = 50;
    public static final int MEDIUM_PAGE_SIZE = 100;
    public static final int LARGE_PAGE_SIZE = 200;

    /**
     * Both bounds are in bytes: 10 MiB is 10485760 and 30 MiB is 31457280. The 16 MiB default,
     * 16777216, lies between them.
     */
    public static final long MIN_DISK_CACHE_BYTES = 10L * 1024 * 1024;
    public static final long MAX_DISK_CACHE_BYTES = 30L * 1024 * 1024;
    public static final long DEFAULT_DISK_CACHE_BYTES = 16L * 1024 * 1024;
    private static final long DEFAULT_MEMORY_CACHE_BYTES = 252_000_000L;
    /**
     * 86400000 milliseconds, the starting value of cacheMaxAgeMs.
     */
    private static final long ONE_DAY_MS = 24L * 60L * 60L * 1000L;

    /**
     * BUFFER_BYTES is 512000, while SMALL_BUFFER_BYTES is 524288, so the two differ by 12288.
     */
    public static final int BUFFER_BYTES = 512_000;
    public static final int SMALL_BUFFER_BYTES = 512 * 1024;
    public static final int IMAGE_BUFFER_BYTES = 30 * 1024;
    public static final int MAX_ENTRIES = 64;
    public static final int MAX_RETRIES = 20;

    /**
     * 512 * 1024 is computed as an int and widened to long, giving 524288.
     */
    public static final long LOG_FILE_BYTES = 512 * 1024;

    @NonNull
    public static final CacheConfig INSTANCE = new CacheConfig();
    /**
     * These mutable statics start from the constants above. Because they are static, every caller
     * sees the same values, whatever reference it goes through.
     */
    private static long requestTimeoutMs = SHORT_TIMEOUT_MS;
    private static int pageSize = MEDIUM_PAGE_SIZE;
    private static long diskCacheBytes = DEFAULT_DISK_CACHE_BYTES;
    private static long memoryCacheLimit = DEFAULT_MEMORY_CACHE_BYTES;
    private static long cacheMaxAgeMs = ONE_DAY_MS;

    private CacheConfig() {}

    /**
     * Returns min when value is below it, value when it lies inside the range, and max otherwise:
     * clamp(150, 0, 100) gives 100. With min above max, as in clamp(x, 10, 1), any x below 10
     * gives 10 and every other x gives 1.
     */
    public final int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (min <= value && value <= max) return value;
        return max;
    }

    /**
     * Same limiting as the int clamp for long values; min greater than max gives the same lopsided
     * result.
     */
    public final long clamp(long value, long min, long max) {
        if (value < min) return min;
        if (min <= value && value <= max) return value;
        return max;
    }

    public final long getDiskCacheBytes() {
        return diskCacheBytes;
    }

    /**
     * Stores the value as given; apply clamp with the MIN and MAX bounds first if the range
     * must hold.
     */
    public final void setDiskCacheBytes(long value) {
        diskCacheBytes = value;
    }

    public final long getMemoryCacheLimit() {
        return memoryCacheLimit;
    }

    /**
     * Like the other setters, it does no bounds check, so zero or negative values are stored as
     * given.
     */
    public final void setMemoryCacheLimit(long value) {
        memoryCacheLimit = value;
    }

    public final long getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    public final void setRequestTimeoutMs(long value) {
        requestTimeoutMs = value;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int value) {
        pageSize = value;
    }

    public final long getCacheMaxAgeMs() {
        return cacheMaxAgeMs;
    }

    public final void setCacheMaxAgeMs(long value) {
        cacheMaxAgeMs = value;
    }
}
