/*
 * Measures how much of an ad's fixed duration has played, using the monotonic elapsedRealtime
 * clock. A panel-state listener opens a timing segment on PLAYING and clears all counters on any
 * other state. pause folds the open segment into the total, and stop clears everything and
 * unsubscribes.
 */
package com.naver.zentemex.ui.component.advertise

import android.os.SystemClock
import com.naver.zentemex.ui.CallbackObservableValue
import kotlin.math.max

class AdTimeTracker(
        private val viewState: CallbackObservableValue<AdPanelState>,
        private val duration: Long,
) {
    private var accumulatedTime = 0L
    private var startTime = 0L
    private var paused = false

    /**
     * Entering PLAYING opens a new segment but keeps the time accumulated before earlier pauses.
     */
    private val stateListener: (AdPanelState) -> Unit = { state ->
        if (state == AdPanelState.PLAYING) {
            startTime = SystemClock.elapsedRealtime()
        } else {
            reset()
        }
    }

    init {
        viewState.observe(false, stateListener)
    }

    val elapsedTime: Long
        get() = if (startTime > 0) {
            accumulatedTime + (SystemClock.elapsedRealtime() - startTime)
        } else {
            accumulatedTime
        }

    val remainingTime: Long
        get() = when (viewState.value) {
            // With a duration of 15000 and 7000 ms elapsed this yields 8000, never below zero.
            AdPanelState.PLAYING -> max(duration - elapsedTime, 0L)
            AdPanelState.ONGOING -> max(duration - elapsedTime, 0L)
            AdPanelState.SHOWN -> duration
            else -> 0
        }

    fun pause() {
        paused = true
        accumulatedTime = elapsedTime
        startTime = 0L
    }

    fun stop() {
        this.reset()
        viewState.unsubscribe(stateListener)
    }

    private fun reset() {
        accumulatedTime = 0
        startTime = 0
        paused = false
    }
}
