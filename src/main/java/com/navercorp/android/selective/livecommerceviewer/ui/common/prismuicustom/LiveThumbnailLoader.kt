/*
 * Loads seek-preview thumbnails for a live stream through Picasso and hands each decoded bitmap to
 * successCallback. updateThumbnails turns the seek progress and the player position into a
 * thumbnail index and calls loadThumbnail. loadThumbnail reuses a cached Target, borrows a nearby
 * one, or starts a new request. Pending requests sit in targets until a pending one succeeds or
 * the spacing is recomputed. Successful targets move into an LRU TargetCache, whose positions list
 * drives the nearby search, and clearCache empties only that cache.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.ui.PrismUiContext
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import logging.ViewerLogger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class LiveThumbnailLoader(
    private val uiContext: PrismUiContext,
    private val liveThumbnail: LiveThumbnail,
    private val successCallback: (Bitmap) -> Unit,
) {

    companion object {
        const val TAG = "LiveThumbnailLoader"
    }

    var basePosition: Long = 0L
    /**
     * Seconds between thumbnails, kept in 2..30 by updateThumbnails; it is also the width of the
     * nearby search window.
     */
    var thumbnailCount: Int = 1

    private val thumbnailCache = TargetCache()
    /**
     * Pending requests keyed by index; an entry here blocks a second request for the same index.
     */
    private val targets = ConcurrentHashMap<Int, Target>()

    fun loadThumbnail(index: Int, backward: Boolean) {
        var target = thumbnailCache[index]
        if (target != null) {
            Picasso.get().load(liveThumbnail.getThumbnailUri(index)).into(target)
            return
        }

        // Reuse a nearby cached target while the exact thumbnail is not loaded yet
        val sampleIndex = thumbnailCache.positions.find { current ->
            val max = if (backward) index else index + thumbnailCount
            // E.g. index 50 with count 6 going forward matches cached positions 50..56, and find
            // returns the earliest added match.
            val min = if (backward) index - thumbnailCount else index

            current in min..max
        }

        if (sampleIndex != null) {
            target = thumbnailCache[sampleIndex]
            // positions is not trimmed on LRU eviction, so the found index may have no target
            // left.
            if (target != null) {
                Picasso.get().load(liveThumbnail.getThumbnailUri(index)).into(target)
            }
        }

        if (targets.containsKey(index)) {
            return
        }

        target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let {
                    thumbnailCache.addTarget(index, this)

                    // A result for a still-pending index cancels and drops every pending request,
                    // this one included; ConcurrentHashMap allows removal while iterating.
                    if (targets.containsKey(index)) {
                        targets.forEach { target ->
                            targets.remove(target.key)?.let { cancelTarget: Target ->
                                Picasso.get().cancelRequest(cancelTarget)
                            }
                        }
                    }

                    successCallback(bitmap)
                }
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                Logger2.debug(TAG, "onBitmapFailed target uri = ${liveThumbnail.getThumbnailUri(index)}, e = ${e?.message}")
                ViewerLogger.error(TAG, "onBitmapFailed target uri = ${liveThumbnail.getThumbnailUri(index)}, e = ${e?.message}", e)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }

        targets[index] = target
        Picasso.get().load(liveThumbnail.getThumbnailUri(index)).into(target)
    }

    fun clearCache() {
        thumbnailCache.clearTargets()
    }

    fun updateThumbnails(count: Int, progress: Int, isResetBasePos: Boolean) {
        if (isResetBasePos.not()) {
            val currentDuration = uiContext.player?.duration ?: 0L

            if (currentDuration <= 0L) {
                return
            }

            // E.g. 600000 ms over count 100 is 6 s, so thumbnailCount is 6 and the cache is
            // resized to 100000.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(currentDuration / count)
            thumbnailCount = seconds.toInt().coerceIn(2, 30)
            basePosition = progress.toLong()
            targets.clear()
            thumbnailCache.resize(currentDuration.toInt() / thumbnailCount)
        }

        // E.g. progress 15000 with basePosition 10000 and the player at 62000 ms gives diff 5 and
        // index 62 + 5 = 67.
        val diffPosition = (progress - basePosition)
        val diff = (diffPosition / 1000).toInt()

        val delta = if (diff > 0) diff.coerceAtLeast(diff) else diff.coerceAtMost(-diff)
        loadThumbnail((playerPosition / 1000 + delta).toInt(), diff > 0)
    }

    private val playerPosition: Long
        get() {
            return uiContext.player?.currentPosition ?: 0
        }

    /**
     * LRU of successful targets, sized 100 until resized; positions keeps insertion order with
     * duplicates and is emptied only by clearTargets.
     */
    inner class TargetCache : LruCache<Int, Target>(100) {
        val positions = arrayListOf<Int>()

        fun addTarget(position: Int, target: Target) {
            positions.add(position)
            put(position, target)
        }

        fun clearTargets() {
            positions.clear()
            evictAll()
        }
    }
}
