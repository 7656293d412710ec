/*
 * Drives an ExoPlayer ProgressiveMediaSource outside a player, just far enough to read its track
 * groups. prepare registers this object for load events and starts the source. When the source
 * reports its timeline, sourceInfoListener creates and prepares a period for that timeline's first
 * period. The period's onPrepared then converts its track groups into a TrackBundle for the
 * TrackListener. Load errors go to the same listener. release undoes prepare and frees the period,
 * and the owner calls it once an answer has arrived.
 */
package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.Util
import com.naver.zentemex.player.quality.TrackBundle
import java.io.IOException

internal class ProgressiveMediaPeriodLoader(
    private val progressiveMediaSource: ProgressiveMediaSource,
    private val allocator: DefaultAllocator,
    private val callback: TrackListener
) : MediaSourceEventListener, MediaPeriod.Callback {

    /**
     * Receives the outcome: a non-empty TrackBundle, or an error. An error comes from a load
     * failure or from a prepared period without recognised tracks.
     */
    interface TrackListener {
        fun onTrackBundle(trackBundle: TrackBundle)
        fun onError(throwable: Throwable)
    }

    /**
     * Null until the first timeline arrives, and null again after release. While it is set, later
     * timeline refreshes are ignored, so at most one period is created per preparation.
     */
    private var mediaPeriod: MediaPeriod? = null

    /////////////////////////////////////////////
    // PROGRESSIVE LISTENER
    /////////////////////////////////////////////
    private val sourceInfoListener = object : MediaSource.MediaSourceCaller {
        override fun onSourceInfoRefreshed(
            source: MediaSource,
            timeline: Timeline
        ) {
            if (this@ProgressiveMediaPeriodLoader.mediaPeriod != null) return
            // Period index 0 and start position 0 are used, because a progressive source exposes a
            // single period starting at zero.
            val mediaPeriod = source.createPeriod(
                MediaSource.MediaPeriodId(
                    timeline.getUidOfPeriod(0)
                ),
                allocator,
                0
            )
            // onPrepared receives the period as its argument and never reads the field, so
            // assigning the field after prepare is enough.
            mediaPeriod.prepare(this@ProgressiveMediaPeriodLoader, 0)
            this@ProgressiveMediaPeriodLoader.mediaPeriod = mediaPeriod
        }
    }

    fun prepare() {
        // Event callbacks are posted on a handler for the calling thread's looper, or for the main
        // looper when that thread has none.
        progressiveMediaSource.addEventListener(Util.createHandlerForCurrentOrMainLooper(), this)
        progressiveMediaSource.prepareSource(sourceInfoListener, null)
    }

    /**
     * Stops event delivery first, then releases the source, then the period, so no load error
     * reaches the listener while the teardown is in progress.
     */
    fun release() {
        progressiveMediaSource.removeEventListener(this)
        progressiveMediaSource.releaseSource(sourceInfoListener)

        mediaPeriod?.let {
            progressiveMediaSource.releasePeriod(it)
        }
        mediaPeriod = null
    }

    /////////////////////////////////////////////
    // MEDIA PERIOD
    /////////////////////////////////////////////
    override fun onPrepared(mediaPeriod: MediaPeriod) {
        val trackGroups = mediaPeriod.trackGroups
        // When the converted bundle reports isEmpty, the listener gets an error instead of the
        // bundle.
        val trackBundle = trackGroups.toTrackBundle()
            .takeUnless { it.isEmpty }
        if (trackBundle != null) {
            callback.onTrackBundle(trackBundle)
        } else {
            callback.onError(IllegalStateException("No Track"))
        }
    }

    /////////////////////////////////////////////
    // MEDIA LOAD
    /////////////////////////////////////////////
    override fun onContinueLoadingRequested(source: MediaPeriod) {
        // DO NOTHING ..
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Every load error is reported, whatever wasCanceled holds, and the listener decides
        // whether it still cares.
        callback.onError(error)
    }
}
