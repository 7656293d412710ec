/*
 * Resets a PlaybackMetrics on each init and fills it from progress, buffering, quality, timeline
 * and ad events. Most events go through update with an updater object, while progress and
 * buffering write fields directly. On a non-null player error it logs the error through NeloLogger
 * with the metrics text and the collector's snapshot. The snapshot is read rather than taken, so
 * the collector's counts carry on for its other users.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.analytics.qoe.QoeSnapshotCollector
import com.naver.zentemex.logger.NeloLogger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * Keeps the playback metrics of the current media and sends them with the QoE snapshot to the log
 * SDK when the player fails.
 */
class NeloAnalytics(private val collector: QoeSnapshotCollector) : AnalyticsListener {

    /**
     * One media's figures. All fields are public vars written by this listener and its updaters,
     * and toString turns them into the text of the error log.
     */
    class PlaybackMetrics {
        /** Percent of time spent not playing (buffering, paused), time-weighted. */
        val averageBufferLevel = TimeWeightedAverage()
        var finished = false
        var videoTrack: VideoTrack? = null
        var lastPlaybackPosition = 0L
        var lastUpdateTime = 0L
        var bufferingCount = 0
        var adPlaying = false
        var adSkipCount = 0
        var adLoadingTime = 0L

        override fun toString() = "averageBufferLevel=${averageBufferLevel.average()}, finished=$finished, " +
            "videoTrack=$videoTrack, lastPlaybackPosition=$lastPlaybackPosition, " +
            "bufferingCount=$bufferingCount, adPlaying=$adPlaying, adSkipCount=$adSkipCount, adLoadingTime=$adLoadingTime"
    }

    /**
     * Replaced on each onInit, so a reference kept from earlier still holds the previous media's
     * figures.
     */
    var metrics = PlaybackMetrics()
        private set

    /**
     * Runs the updater on whichever metrics object is current when the event arrives.
     */
    private fun update(updater: (PlaybackMetrics) -> Unit) = updater(metrics)

    override fun onInit(eventSnippet: EventSnippet) {
        metrics = PlaybackMetrics()
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        // Position is in media time, while the update time comes from the snippet's real-time
        // clock.
        metrics.lastPlaybackPosition = eventSnippet.currentPositionMs
        metrics.lastUpdateTime = eventSnippet.realTimeMs
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) =
        update(PlaybackStateUpdater(eventSnippet, state))

    override fun onBufferingStarted(eventSnippet: EventSnippet, primarySource: Boolean) {
        metrics.bufferingCount++
    }

    /**
     * Completions that have no current video track change nothing.
     */
    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        eventSnippet.currentVideoTrack?.let { update(QualityChangeUpdater(it)) }
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) =
        update(ReplayUpdater(newEventSnippet))

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) = update(VideoAdStatsUpdater(adEvent))

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {
        // A null error produces no log.
        error ?: return
        NeloLogger.logError(
            "PLAYBACK_ERROR", TAG,
            "${error.message}\nmetrics: $metrics\nsnapshot: ${collector.snapshot}", error
        )
    }

    companion object {
        private const val TAG = "NeloAnalytics"
    }
}
