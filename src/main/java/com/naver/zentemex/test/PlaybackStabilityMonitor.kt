/*
 * Watches player state for low-latency streams and reports unstable playback when recent buffering
 * goes over a count or a total-duration threshold. Thresholds come from the constructor, or from
 * onInit's service lookup when no usable thresholds are set. Player-state and track-change
 * callbacks refresh hasVideo and call updateMonitoring. That call starts a 500 ms main-thread
 * timer running checkThresholds while thresholds exist and a low-latency stream is current, and
 * stops it and drops recorded periods otherwise. The first report zeroes windowMillis, which ends
 * monitoring until onInit loads new thresholds.
 */
package com.naver.zentemex.test

import android.os.SystemClock
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.plusAssign
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class PlaybackStabilityMonitor(
    private var windowMillis: Long = 0L,
    private var bufferingCountThreshold: Int = 0,
    private var bufferingDurationThreshold: Long = 0L,
    private val onUnstablePlaybackDetected: (count: Int, duration: Long) -> Unit
) : AnalyticsListener {

    /**
     * An endTime of 0 marks a period still in progress, so duration only holds once endTime is
     * set.
     */
    private class BufferingPeriod(val startTime: Long, var endTime: Long = 0L) {
        val duration: Long
            get() = endTime - startTime

        override fun toString(): String = if (endTime == 0L) {
            "Buffering($startTime~NOW)"
        } else {
            "Buffering($startTime~$endTime, $duration)"
        }
    }

    private val bufferingPeriods = LinkedList<BufferingPeriod>()

    private val timerDisposable = CompositeDisposable()

    private var hasVideo = false
    private var monitoring = false

    /**
     * Called from the timer and after each state change. The count check goes before the duration
     * check, and whichever fires first ends monitoring through notifyUnstable.
     */
    private fun checkThresholds() {
        if (!monitoring) {
            return
        }
        val currentTime = SystemClock.elapsedRealtime()

        // 기준 시간 이후 데이터만 추출
        bufferingPeriods.removeAll { it.endTime > 0 && currentTime - it.endTime > windowMillis }

        if (bufferingCountThreshold > 0) {
            // Counts periods that started less than windowMillis ago, open ones included: with a
            // window of 10000 at time 20000, starts at 9000 and 15000 give a count of 1.
            val bufferingCount = bufferingPeriods.count {
                val currentDuration = currentTime - it.startTime
                currentDuration < windowMillis
            }

            if (bufferingCount >= bufferingCountThreshold) {
                notifyUnstable(bufferingCount, 0L)
                return
            }
        }

        if (bufferingDurationThreshold > 0L) {
            // Open periods count up to now: a closed 2000 ms period plus one that opened 1500 ms
            // ago gives 3500.
            val bufferingTotalDuration = bufferingPeriods.fold(0L) { acc, bufferingPeriod ->
                val bufferedDuration = if (bufferingPeriod.endTime == 0L) {
                    currentTime - bufferingPeriod.startTime
                } else {
                    bufferingPeriod.duration
                }
                acc + bufferedDuration
            }

            if (bufferingTotalDuration >= bufferingDurationThreshold) {
                notifyUnstable(0, bufferingTotalDuration)
                return
            }
        }
    }

    /**
     * Needs a positive window and at least one positive threshold.
     */
    private fun hasThresholds(): Boolean =
        windowMillis > 0L && (bufferingCountThreshold > 0 || bufferingDurationThreshold > 0L)

    private fun updateMonitoring() {
        val newMonitoring = hasThresholds() && hasVideo
        // Acting only on a change keeps repeated calls from subscribing a second timer.
        if (newMonitoring == monitoring) {
            return
        }
        monitoring = newMonitoring

        if (monitoring) {
            Observable
                .interval(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { checkThresholds() }
                .also { timerDisposable += it }
        } else {
            bufferingPeriods.clear()
            timerDisposable.clear()
        }
    }

    private fun notifyUnstable(count: Int, duration: Long) {
        onUnstablePlaybackDetected(count, duration)

        // disables further monitoring after the first report
        windowMillis = 0L
        // With windowMillis at 0, hasThresholds is false, so this stops the timer and clears the
        // periods.
        updateMonitoring()
    }

    /**
     * Existing usable thresholds win. If the lookup returns null, all three values stay as they
     * were.
     */
    override fun onInit(eventSnippet: EventSnippet) {
        eventSnippet.contentMedia?.let { media ->
            if (hasThresholds()) {
                return@let
            }
            val features = Player.player.bufferSize
            val service = AbTestManager.findLowLatencyService(features, media.mediaMeta.serviceName) ?: return@let
            windowMillis = service.warnInterval
            bufferingCountThreshold = service.bufferingCount
            bufferingDurationThreshold = service.bufferingDuration
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        hasVideo = false
        updateMonitoring()
        timerDisposable.clear()
    }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) {
        hasVideo = eventSnippet.currentStream?.isLowLatency == true
        updateMonitoring()
        if (!monitoring) {
            return
        }

        // Only the latest period is closed on a non-buffering state, and only if it is still open.
        if (state == Player.PlayerState.BUFFERING) {
            bufferingPeriods += BufferingPeriod(SystemClock.elapsedRealtime())
        } else {
            // currentBufferingPeriod 를 buffering 이 종료됨으로 기록
            bufferingPeriods.lastOrNull()?.let {
                if (it.endTime == 0L) {
                    it.endTime = SystemClock.elapsedRealtime()
                }
            }
        }

        checkThresholds()
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
        hasVideo = eventSnippet.currentStream?.isLowLatency == true
        updateMonitoring()
    }
}
