/*
 * Hands playback over from one PlayerApi to another, with an optional initializer that receives
 * both players, and can stop that hand-over. The nested interface is the per-player volume
 * callback the hand-over uses, and the constants give its 500 ms timing. ZenteMexImpl reuses
 * DEFAULT_INTERVAL as its progress period.
 */
package com.naver.zentemex.player

import androidx.annotation.FloatRange

interface MediaPlayerControl {
    fun start(fromPlayer: PlayerApi, toPlayer: PlayerApi, initializer: ((PlayerApi, PlayerApi) -> Unit)? = null)

    fun stop()

    /**
     * Volume must be in the range 0.0 to 1.0.
     */
    interface PlayerProgressListener {
        fun setVolume(player: PlayerApi, @FloatRange(from = 0.0, to = 1.0) volume: Float)

        /**
         * Default duration of 500 ms, matching DEFAULT_INTERVAL.
         */
        val duration: Long
            get() = 500L
    }

    object MediaPlayerConstants {
        const val INTERVAL = 500L

        val noEffect = NoEffect(0L)
    }

    companion object {
        /**
         * Interval in milliseconds, equal to MediaPlayerConstants.INTERVAL and to the default
         * duration.
         */
        const val DEFAULT_INTERVAL = 500L

        /**
         * This is the MediaPlayerConstants object itself, not a copy.
         */
        val DEFAULT_OPTIONS = MediaPlayerConstants
    }
}
