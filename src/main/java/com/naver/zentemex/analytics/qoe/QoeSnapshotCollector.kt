/*
 * Counts buffering, seeks, errors and dropped frames into a mutable QoeSnapshot, and tracks
 * watching time from progress snippets. snapshot returns a copy whose watching time is relative to
 * the last take. takeSnapshot returns that copy, starts a new snapshot and rebases the watching
 * time. That way QoeAnalyticsImpl's logs each cover their own interval, while NeloAnalytics can
 * read without resetting anything.
 */
package com.naver.zentemex.analytics.qoe

import android.os.SystemClock
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.PlayerError

/**
 * Collects what happens during playback into a [QoeSnapshot]; [takeSnapshot] hands out what was
 * gathered since the previous call and starts a new one.
 */
class QoeSnapshotCollector(private val tag: String = QoeAnalytics.TAG) : AnalyticsListener {

    private var current = QoeSnapshot()
    private var bufferingStartMs = 0L
    /**
     * Watching time at the last take. With 30000 now and 12000 at the last take, the snapshot
     * reports 18000.
     */
    private var baseWatchingTimeMs = 0L
    private var watchingTimeMs = 0L

    val snapshot: QoeSnapshot
        get() = current.copy(watchingTimeMs = watchingTimeMs - baseWatchingTimeMs)

    fun takeSnapshot(): QoeSnapshot = snapshot.also {
        current = QoeSnapshot()
        baseWatchingTimeMs = watchingTimeMs
        // A buffering still under way restarts its clock at the take, so its time splits across
        // both snapshots instead of being counted twice.
        if (bufferingStartMs > 0) bufferingStartMs = SystemClock.elapsedRealtime()
        Logger2.debug(tag, "takeSnapshot: $it")
    }

    override fun onInit(eventSnippet: EventSnippet) {
        current = QoeSnapshot()
        // Every counter and clock starts over for the new media.
        bufferingStartMs = 0
        baseWatchingTimeMs = 0
        watchingTimeMs = 0
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        watchingTimeMs = eventSnippet.watchingTimeMs
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, primarySource: Boolean) {
        current.bufferingCount++
        bufferingStartMs = SystemClock.elapsedRealtime()
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, primarySource: Boolean) {
        // Zero marks no buffering in progress, so a completion without a recorded start adds no
        // time.
        if (bufferingStartMs > 0) current.bufferingTimeMs += SystemClock.elapsedRealtime() - bufferingStartMs
        bufferingStartMs = 0
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        current.seekCount++
    }

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {
        current.errorCount++
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {
        current.droppedFrames += droppedFrames
    }
}
