/*
 * Keeps a cache under maxSize bytes by evicting the least recently touched spans first, while
 * holding back some spans for each content id. Every add, removal and touch that the cache reports
 * updates three things: a touch-ordered set, a running byte total, and a bucket for the content id
 * parsed from the span key. Adds and file starts then call evictToLimit, which runs two passes.
 * The first pass takes spans only from buckets at or over keyThreshold; the second takes spans
 * from any bucket, subject to the protection rules. Chosen spans are removed through the cache
 * afterwards, which calls back into onSpanRemoved.
 */
package com.naver.exoplayer.preloader

import android.util.ArrayMap
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheEvictor
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.util.LinkedList
import java.util.TreeSet

/**
 * With maxSize 200 MiB the default keyThreshold is max(20 MiB, 5 MiB) = 20 MiB; with maxSize 30
 * MiB it falls to the 5 MiB floor.
 */
internal class PreloadCacheEvictor @JvmOverloads constructor(
    private val maxSize: Long,
    private val keyThreshold: Long = maxOf(maxSize / 10, 5 * 1024 * 1024L),
    private val evictionCallback: (() -> Unit)? = null,
) : CacheEvictor {

    companion object {
        private val TAG = "PreLoader.${PreloadCacheEvictor::class.java.simpleName}"
        private val DEBUG = false
    }

    /**
     * SpanComparator orders this set, so iteration starts at the least recently touched span.
     */
    private val sortedSpans = TreeSet(SpanComparator)
    /**
     * Spans whose key yields no content id appear only in sortedSpans, never in a bucket.
     */
    private val keySpans = ArrayMap<String, PerKeySpans>()
    private var currentSize = 0L
    /**
     * Scratch list reused by evictToLimit and emptied before it returns.
     */
    private val spansToRemove = LinkedList<CacheSpan>()

    override fun onSpanAdded(cache: Cache, span: CacheSpan) {
        sortedSpans.add(span)
        CacheKeyResolver.parseContentId(span.key)?.let { key ->
            keySpans.getOrPut(key) { PerKeySpans(keyThreshold) }
                .addSpan(span)
        }
        currentSize += span.length
        // Zero extra space: this only brings the total back under maxSize once the new span is
        // counted.
        evictToLimit(cache, 0)

    }

    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {
        // Reserves the given length on top of currentSize before the write begins.
        evictToLimit(cache, length)
    }

    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        CacheKeyResolver.parseContentId(span.key)?.let { key ->
            keySpans[key]?.removeSpan(span)
        }
        sortedSpans.remove(span)
        currentSize -= span.length
    }

    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
        // The new span carries a new lastTouchTimestamp, so removing the old span and re-adding
        // the new one moves it in sortedSpans while leaving currentSize unchanged in net.
        onSpanRemoved(cache, oldSpan)
        onSpanAdded(cache, newSpan)
    }

    /**
     * Returning true makes the cache report touches, which keeps the least-recently-touched order
     * current.
     */
    override fun requiresCacheSpanTouches(): Boolean {
        return true
    }

    override fun onCacheInitialized() {
        evictionCallback?.invoke()
    }

    private fun getKeyBucket(span: CacheSpan): PerKeySpans? {
        return CacheKeyResolver.parseContentId(span.key)?.let { key ->
            keySpans[key]
        }
    }

    private fun evictToLimit(cache: Cache, requiredSpace: Long) {
        // Example: maxSize 100 MB, currentSize 95 MB and requiredSpace 10 MB give 105 MB, so at
        // least 5 MB of the oldest spans must be chosen.
        var totalSpace = currentSize + requiredSpace
        if (totalSpace <= maxSize) {
            return
        }
        for (span in sortedSpans) {
            if (totalSpace <= maxSize) {
                break
            }
            val keySpan = getKeyBucket(span)
            // Only content ids at or over keyThreshold give up spans here, so large entries shrink
            // before small ones lose anything; canEvict still holds back their protected spans.
            if (keySpan?.isOverThreshold() == true && keySpan.canEvict(span)) {
                spansToRemove += span
                totalSpace -= span.length
            }
        }
        // Removal is deferred until iteration ends because removing a span calls back into onSpanRemoved(),
        // which changes sortedSpans.
        while (spansToRemove.isNotEmpty()) {
            // An exception from one removal is ignored so the rest of the list is still drained.
            runCatching {
                cache.removeSpan(spansToRemove.poll())
            }
        }
        // This pass restarts from the oldest remaining span with whatever totalSpace is left after
        // the first pass.
        for (span in sortedSpans) {
            if (totalSpace <= maxSize) {
                break
            }
            // A protected span is kept only while its bucket still has unlisted spans; a span
            // whose key has no bucket is evicted like any other.
            if (span.isProtectedSpan()) {
                val keySpan = getKeyBucket(span)
                if (keySpan != null && !keySpan.canEvict(span)) {
                    continue
                }
            }
            spansToRemove += span
            totalSpace -= span.length
        }
        while (spansToRemove.isNotEmpty()) {
            runCatching {
                cache.removeSpan(spansToRemove.poll())
            }
        }
    }

    /**
     * Spans touched longer ago sort first and are evicted first; ties fall back to the span's own
     * ordering so distinct spans are never merged by the set.
     */
    private object SpanComparator : Comparator<CacheSpan> {
        override fun compare(lhs: CacheSpan, rhs: CacheSpan): Int {
            val diff = lhs.lastTouchTimestamp - rhs.lastTouchTimestamp
            return if (diff == 0L) lhs.compareTo(rhs) else if (diff < 0L) -1 else 1
        }
    }


    /**
     * Holds one content id's byte total and all its spans, plus evictableSpans, which holds the
     * protected spans that canEvict holds back.
     */
    private class PerKeySpans(private val threshold: Long) {
        private var totalBytes = 0L
        private val spans = TreeSet<CacheSpan>()
        private val evictableSpans = LinkedList<CacheSpan>()

        /**
         * Set by the first span of the id with a recognised extension and never changed
         * afterwards.
         */
        @Volatile
        private var isWholeFile: Boolean? = null

        fun addSpan(span: CacheSpan) {
            totalBytes += span.length
            spans.add(span)
            span.apply {
                if (isWholeFile == null) {
                    // An unknown extension before the type is set returns from addSpan, so the
                    // span is counted in totalBytes and spans but never listed.
                    when (span.getSpanExtension()) {
                        "mp4" -> isWholeFile = true
                        "ts" -> isWholeFile = false
                        "mpd" -> isWholeFile = false
                        "m3u8" -> isWholeFile = false
                        else -> return
                    }
                }
                if (isWholeFile == true) {
                    // mp4 인경우 전체 파일 기준으로 0 번째 span 만 non-evictable
                    if (span.position == 0L) {
                        evictableSpans.add(span)
                    }
                } else {
                    // For segmented types the span's own extension decides: mpd and m3u8 spans are
                    // listed, ts spans are not.
                    if (span.isProtectedSpan()) {
                        evictableSpans.add(span)
                    }
                }
            }
        }

        fun canEvict(span: CacheSpan): Boolean {
            // A listed span may go only when every span of the id is listed. Example: with 3 spans
            // of which 1 is listed, 1 >= 3 is false, so that span stays; an unlisted span always
            // returns true.
            return !evictableSpans.contains(span) || evictableSpans.size >= spans.size
        }

        fun removeSpan(span: CacheSpan) {
            totalBytes -= span.length
            spans.remove(span)
            evictableSpans.remove(span)
        }

        fun isOverThreshold(): Boolean {
            // Inclusive: a bucket exactly at threshold counts as over.
            return totalBytes >= threshold
        }
    }
}
