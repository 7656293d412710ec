/*
 * Process-wide singleton that memoizes a mapping from an actual playback rate to a scaled rate in
 * an LRU cache. Every method is synchronized on the single instance, and putIfAbsent keeps the
 * first value stored for a rate.
 */
package com.naver.zentemex.ui.utils;

import androidx.collection.LruCache;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class PlaybackCache {


    /**
     * The default LruCache sizeOf counts each entry as 1, so this caps the cache at 100 * 1024 =
     * 102400 entries.
     */
    private static final int MAX_SIZE = 100 * 1024;


    @NonNull
    public static final PlaybackCache INSTANCE = new PlaybackCache();

    private static final LruCache<Float, Float> cache = new LruCache<>(MAX_SIZE);

    private PlaybackCache() {
    }

    public final synchronized void clear() {
        cache.evictAll();
    }


    @Nullable
    public final synchronized Float get(float actualPlaybackRate) {
        return cache.get(actualPlaybackRate);
    }

    public final synchronized void putIfAbsent(float actualPlaybackRate, float scaledPlaybackRate) {
        // Calling get re-enters the same monitor, and an existing mapping is never overwritten.
        if (get(actualPlaybackRate) == null) {
            cache.put(actualPlaybackRate, scaledPlaybackRate);
        }
    }


}
