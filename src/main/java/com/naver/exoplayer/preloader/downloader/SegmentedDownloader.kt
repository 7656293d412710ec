/*
 * Caches a range of a media item in one or two steps. With a zero offset, a single CacheDownloader
 * covers the range. Otherwise a prefix from 0 to prefixLength is cached first, then the requested
 * range. The active CacheDownloader is kept in delegate so that cancel and remove reach it. The
 * canceled flag is checked before each step, so a cancel between steps skips the rest.
 */
package com.naver.exoplayer.preloader.downloader

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.naver.exoplayer.preloader.CacheKeyResolver
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class SegmentedDownloader(
    private val mediaId: String,
    private val uri: Uri,
    private val prefixLength: Long,
    private val offset: Long,
    private val length: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val executor: Executor
) : Downloader {
    @Volatile
    var delegate: Downloader? = null
    val canceled = AtomicBoolean(false)
    override fun download(listener: Downloader.ProgressListener?) {
        if (canceled.get()) {
            return
        }

        val mediaItem = MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(uri)
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(offset)
                    .setEndPositionMs(if (length == C.TIME_END_OF_SOURCE) C.TIME_END_OF_SOURCE else offset + length)
                    .build()
            )
            .setCustomCacheKey(CacheKeyResolver.getCacheKeyFromUri(uri, mediaId))
            .build()

        // The requested range already starts at 0, so no separate prefix step is needed.
        if (offset == 0L) {
            CacheDownloader(mediaItem, cacheDataSourceFactory, executor)
                .also { delegate = it }
                .download(listener)
            return
        }

        // download first segment
        val downloader = CacheDownloader(
            mediaItem.buildUpon().setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(0)
                    .setEndPositionMs(prefixLength)
                    .build()
            )
                .build(),
            cacheDataSourceFactory,
            executor
        )
        // delegate is set before the download starts, so a concurrent cancel can reach this
        // downloader.
        delegate = downloader
        downloader.download(listener)

        if (canceled.get()) {
            return
        }

        // download the remaining media
        CacheDownloader(mediaItem, cacheDataSourceFactory, executor)
            .also { delegate = it }
            .download(listener)

        // The second downloader is cleared from delegate once it finishes.
        delegate = null
    }

    override fun cancel() {
        canceled.set(true)
        delegate?.cancel()
        delegate = null
    }

    override fun remove() {
        // Removal goes only through the current delegate. When none is set, nothing is removed.
        delegate?.remove()
    }
}
