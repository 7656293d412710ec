package com.naver.zentemex.analytics

import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.Stopwatch

class PlaybackTimer {

    private val playbackTimer = Stopwatch()

    private val bufferingTimer = Stopwatch()

    /**
     * The playback stopwatch stays active until the first update with isBuffering true.
     */
    private var activeTimer: Stopwatch = playbackTimer

    /**
     * Swaps stopwatches only when isBuffering changes; after that, any state other than PLAYING
     * pauses the active one.
     */
    fun updateTimer(state: Player.PlayerState, isBuffering: Boolean) {
        val newTimer = if (isBuffering) bufferingTimer else playbackTimer
        if (activeTimer != newTimer) {
            // Leaving buffering clears its time; leaving playback only pauses it.
            if (activeTimer == bufferingTimer) {
                activeTimer.reset()
            } else {
                activeTimer.pause()
            }
            activeTimer = newTimer
        }
        if (state == Player.PlayerState.PLAYING) {
            activeTimer.start()
        } else {
            activeTimer.pause()
        }
    }

    /**
     * activeTimer still points at whichever stopwatch was active before the reset.
     */
    fun reset() {
        playbackTimer.reset()
        bufferingTimer.reset()
    }

    /**
     * While buffering, this reports buffering time, not playback time.
     */
    fun getElapsedTime(): Long = activeTimer.elapsedMillis()

}
