/*
 * Loads live-stream thumbnails for a playback position. Each call picks the media's live thumbnail
 * with the highest ratioPercent and turns the position into whole seconds to build the image URI.
 * It then returns a cached bitmap or fetches one through imageLoader, caching successes by URI.
 * Choosing a different thumbnail empties the cache.
 */
package com.naver.zentemex.ui

import android.graphics.Bitmap
import android.util.LruCache
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.Media
import java.util.concurrent.TimeUnit

class LiveThumbnailLoader(imageLoader: ImageLoader) : ThumbnailLoader(imageLoader) {
    companion object {
        private const val CACHE_SIZE = 100
    }

    // Switching to another live thumbnail invalidates the cached bitmaps
    private var currentThumbnail: LiveThumbnail? = null
        set(value) {
            // loadThumbnail reassigns this on every call, so this check keeps the cache while the
            // chosen thumbnail stays the same.
            if (field == value) {
                return
            }
            field = value

            clearCache()
        }

    private val thumbnailCaches = LruCache<String, Bitmap>(CACHE_SIZE)

    override fun loadThumbnail(media: Media, position: Long, callback: (Bitmap?, Exception?) -> Unit) {
        // Keeps the larger ratioPercent. On a tie the earlier entry wins, so 50, 100, 100 picks
        // the first 100, and an empty list gives null.
        currentThumbnail = media.mediaResource.liveThumbnails.fold(null as? LiveThumbnail) { liveThumbnail: LiveThumbnail?, thumbnail: LiveThumbnail ->
            if (liveThumbnail == null) {
                thumbnail
            } else if (liveThumbnail.ratioPercent < thumbnail.ratioPercent) {
                thumbnail
            } else {
                liveThumbnail
            }
        }

        // This truncates, so 61500 ms becomes 61 s.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(position).toInt()
        val path = currentThumbnail?.getThumbnailUri(seconds)?.toString() ?: ""
        val bitmap = thumbnailCaches[path]
        if (bitmap != null) {
            callback(bitmap, null)
        } else {
            // Failed loads are not cached, so a later call retries; the callback runs either way.
            imageLoader.loadImage(path) { result, error ->
                if (error == null) {
                    // When the cache is full, the least recently used bitmap is evicted to make
                    // room, so the capacity stays at CACHE_SIZE.
                    if (thumbnailCaches.size() == thumbnailCaches.maxSize()) {
                        thumbnailCaches.trimToSize(thumbnailCaches.maxSize() - 1)
                    }
                    thumbnailCaches.put(path, result)
                }
                callback(result, error)
            }
        }
    }

    private fun clearCache() {
        thumbnailCaches.evictAll()
    }
}
