/*
 * Prepares a progressive media URI far enough to read its tracks, then reports them once through a
 * callback. extract builds a Single from prepareSource, which creates a
 * ProgressiveMediaPeriodLoader while subscribed on the player scheduler. The result is observed on
 * the caller's scheduler and fails with a timeout after timeoutMs. Whatever the outcome, a release
 * of the loader is queued on PlayerScheduler. The extractor holds at most one loader, and starting
 * another extraction releases the previous one first.
 */
package com.naver.zentemex.player.exocompat

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.player.upstream.createSource
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.scheduler.currentScheduler
import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.utils.DisposableWrapper
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ProgressiveMediaExtractor(
    context: Context = Player.player.application.applicationContext,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS
) {
    companion object {
        const val DEFAULT_TIMEOUT_MS = 15 * 1000L
    }

    /**
     * Built on first use from createSource, so constructing the extractor does no source setup.
     */
    private val dataSourceFactory: DataSource.Factory by lazy { createSource(context) }

    private var loader: ProgressiveMediaPeriodLoader? = null

    /**
     * doFinally runs after success, after error and on disposal, so a release is also queued when
     * the subscription is disposed before any result. Example: with the default 15 * 1000 = 15000
     * ms, a file that has not reported tracks by then reaches the callback as (null,
     * TimeoutException).
     */
    fun extract(uri: Uri, callback: (TrackBundle?, Throwable?) -> Unit): Cancellable =
        prepareSource(uri)
            .subscribeOn(PlayerScheduler.playerScheduler)
            .observeOn(currentScheduler())
            .timeout(timeoutMs, TimeUnit.MILLISECONDS, currentScheduler())
            .doFinally {
                scheduleRelease()
            }
            .subscribe({
                scheduleRelease()
                callback(it, null)
            }, {
                scheduleRelease()
                callback(null, it)
            })
            .let { DisposableWrapper(it) }

    private fun prepareSource(uri: Uri): Single<TrackBundle> = Single.create { emitter ->
        if (emitter.isDisposed) {
            return@create
        }
        // The field holds a single loader, so one left over from an earlier call is released
        // before it is replaced.
        releaseLoader()

        val mediaSource = ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(uri))
        // Allocation units of 64 * 1024 = 65536 bytes, and true trims the allocator's memory when
        // it is reset.
        val allocator = DefaultAllocator(true, 64 * 1024)
        loader = ProgressiveMediaPeriodLoader(
            progressiveMediaSource = mediaSource,
            allocator = allocator,
            callback = EmitterCallback(emitter)
        ).apply {
            prepare()
        }
    }

    private fun releaseLoader() {
        loader?.release()
        loader = null
    }

    /**
     * The release is posted as a task, not run inline. Because releaseLoader nulls the field, any
     * request after the first finds nothing left to release.
     */
    private fun scheduleRelease() {
        PlayerScheduler.schedule {
            releaseLoader()
        }
    }
}
