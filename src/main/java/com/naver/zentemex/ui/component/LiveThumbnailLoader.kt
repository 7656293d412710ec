/*
 * Loads preview thumbnails for live playback through Picasso and passes each loaded bitmap to
 * successCallback. Loaded targets are kept in a small LRU cache keyed by index. update stores
 * interval and position; unless cacheOnly is set, it also recomputes sampleCount and baseTime,
 * clears pending requests and resizes or clears the cache from the player duration. It then turns
 * the position change into an index and calls requestThumbnail, which reuses cached targets or
 * registers a new target in pendingRequests. Changing trackId or calling reset clears the cache
 * and the stored interval and position, and refresh replays the last update.
 */
package com.naver.zentemex.ui.component

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.collection.LruCache
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.ui.PrismUiContext
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class LiveThumbnailLoader(
    private val uiContext: PrismUiContext,
    private val liveThumbnail: LiveThumbnail,
    private val successCallback: (Bitmap) -> Unit
) {

    companion object {

        const val TAG = "LiveThumbnailLoader"
    }

    /**
     * Assigning a different value triggers reset; assigning the same value does nothing.
     */
    var trackId: String? = null
        set(value) {
            if (field != value) {
                field = value
                Logger2.e(TAG, "reset: `trackId`=$field")
                reset()
            }
        }

    private val cache = ThumbnailCache()
    /**
     * Holding each Target here also keeps a strong reference to it while Picasso loads into it.
     */
    private val pendingRequests = ConcurrentHashMap<Int, Target>()

    private var interval = 0
    private var position = 0
    /**
     * Width, in index steps, of the window searched for a nearby cached thumbnail; update keeps it
     * within 2 to 30.
     */
    var sampleCount = 1
    var baseTime: Long = 0L

    /**
     * Negative indices are ignored; otherwise a successful load calls the target's onBitmapLoaded
     * again, even for a cached target.
     */
    private fun loadThumbnail(index: Int, target: Target, tag: String) {
        if (index < 0) {
            return
        }

        val resolvedUri = resolveUri(index)
        Picasso.get().load(resolvedUri)
            .into(target)
    }

    private fun resolveUri(index: Int): Uri {
        val trackId = trackId
        // The track id is used only when the player has an item whose id matches it and whose
        // layout is null; otherwise the URI is built without a track id.
        val usableTrackId = if (!trackId.isNullOrEmpty() && uiContext.player?.items?.any {
                it.id == trackId && it.layout == null
            } == true) trackId else null
        return if (usableTrackId != null) {
            liveThumbnail.getThumbnailUri(index, usableTrackId)
        } else liveThumbnail.getThumbnailUri(index)
    }

    /**
     * Interval and position are copied before reset zeroes them, then update runs a full recompute
     * if an interval had been set.
     */
    fun refresh() {
        val interval = interval
        val position = position
        reset()
        if (interval > 0) {
            update(interval, position, false)
        }
    }

    fun requestThumbnail(index: Int, forward: Boolean) {
        cache.get(index)?.let { // thumbnail already exists
            loadThumbnail(index, it, "cache hit")
            return
        }

        // Example: with index 50 and sampleCount 5, a forward search takes the first key in 45..50
        // in insertion order, and a backward search takes the first key in 50..55.
        val nearestCache = {
            cache.keys.find {
                it in (if (forward) index - sampleCount else index)..(if (forward) index else index + sampleCount)
            }
        }

        nearestCache()?.let { // new position thumbnail is not loaded yet, load nearest bitmap
            cache[it]?.let { target -> loadThumbnail(it, target, "nearest from cache") }
        }

        // An index already in flight is not requested twice, but the cached and nearest loads
        // above still run.
        if (pendingRequests.containsKey(index)) {
            return
        }

        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    // If this index was still pending, every pending request, including this one,
                    // is removed and cancelled before the bitmap is delivered.
                    cache.cacheTarget(index, this)
                    if (pendingRequests.containsKey(index)) {
                        for (drop in pendingRequests) {
                            val target = pendingRequests.remove(drop.key)
                            if (target != null) {
                                Picasso.get().cancelRequest(target)
                            }
                        }
                    }

                    successCallback(it)
                }
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Logger2.w(TAG, "onBitmapFailed target uri = ${resolveUri(index)}, e = ${e?.message}")
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {

            }
        }
        pendingRequests[index] = target
        loadThumbnail(index, target, "request")
    }

    fun update(interval: Int, position: Int, cacheOnly: Boolean) {
        this.interval = interval
        this.position = position

        if (!cacheOnly) {
            val player = uiContext.player
            val duration = player?.duration ?: 0L

            // sampleCount는 2 ~ 30 의 값을 가진다.
            sampleCount = TimeUnit.MILLISECONDS.toSeconds(duration / interval).toInt()
                .coerceIn(2..30)
            baseTime = position.toLong()
            pendingRequests.clear()

            duration.toInt().let {
                val count = it / sampleCount
                if (count > 0) {
                    cache.resize(count)
                } else {
                    cache.clearAll()
                }
            }

        }

        // 포지션 변화 값을 초 단위로 변환한다.
        val distance = ((position - baseTime) / 1000).toInt() // ms -> sec
        val distanceSampled = if (distance > 0) {
            distance.coerceAtLeast(distance)
        } else {

            distance.coerceAtMost(-distance)
        }

        // 현재 재생 위치(초)에 변화 값을 더한 값이 요청할 썸네일 Index
        val sampledThumbnailIndex = currentPlaybackTime() / 1000 + distanceSampled
        requestThumbnail(sampledThumbnailIndex.toInt(), distance > 0)
    }

    /**
     * Pending requests, sampleCount and baseTime are left unchanged.
     */
    fun reset() {
        cache.clearAll()
        interval = 0
        position = 0
    }

    private fun currentPlaybackTime(): Long {
        return uiContext.player?.currentPosition ?: 0
    }

    /**
     * keys records insertion order and is not trimmed on LRU eviction, so it can hold duplicates
     * or evicted indices, which requestThumbnail skips when cache lookup returns null.
     */
    inner class ThumbnailCache : LruCache<Int, Target>(100) {
        val keys = ArrayList<Int>()

        fun cacheTarget(position: Int, target: Target) {
            keys.add(position)
            put(position, target)
        }

        fun clearAll() {
            keys.clear()
            evictAll()
        }
    }
}
