/*
 * Captures a player's state, play flag, position, ad and text info, video level and speed as one
 * value, built from a live Player by snapshot. The position is adjusted there: unless the stream
 * is an out-stream ad, a position within delayMs of the end is stored as 0 when no ad is playing.
 * A mutable Bundle of extras travels alongside the data-class properties and backs scaleMode.
 */
package com.naver.zentemex.player

import android.os.Bundle
import com.naver.zentemex.MediaText
import com.naver.zentemex.videoadvertise.AdInfo

data class PlayerSnapshot @JvmOverloads constructor(
        val state: Player.PlayerState = Player.PlayerState.IDLE,
        val playWhenReady: Boolean = false,
        val position: Long = 0L,
        val isPlayingAd: Boolean = false,
        val adInfo: AdInfo? = null,
        val mediaText: MediaText? = null,
        val resolution: Int = 0,
        val playbackSpeed: Int = 100) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and a copy starts with
     * a new empty Bundle.
     */
    var extras = Bundle()

    /**
     * Has no backing field: it reads and writes SCALE_MODE_KEY in extras and gives 0 when the key
     * is absent.
     */
    public var scaleMode: Int
        get() = extras.getInt(SCALE_MODE_KEY, 0)
        set(value) = extras.putInt(SCALE_MODE_KEY, value)

    /**
     * Lists only the constructor properties, so extras and scaleMode never appear in the output.
     */
    override fun toString(): String {
        return "Snapshot(state=$state, playWhenReady=$playWhenReady, position=$position, " +
                "isPlayingAd=$isPlayingAd, adInfo=$adInfo, mediaText=$mediaText, " +
                "resolution=$resolution, playbackSpeed=$playbackSpeed)"
    }

    companion object {
        @JvmField
        val EMPTY = PlayerSnapshot()

        public const val SCALE_MODE_KEY = "playerScaleMode"

        private const val DEFAULT_DELAY_MS = 5000L

        @JvmStatic
        @JvmOverloads
        public fun snapshot(player: Player, delayMs: Long = 0): PlayerSnapshot {
            val mediaStream = player.media
            val mediaMeta = mediaStream?.mediaMeta
            val mediaPosition: Long
            // Out-stream ads always take the raw position, whatever delayMs is.
            mediaPosition = if (mediaStream != null && mediaMeta != null && mediaMeta.isOutStreamAd) {
                player.currentPosition
            } else {
                val duration = player.duration
                // The remaining time is duration minus the position. For example, with duration
                // 60000, position 58000 and delayMs 5000, 2000 is left; that is below
                // delayMs, so position becomes 0 unless an ad is playing.
                val bufferDuration = duration - player.currentPosition
                if (player.isPlayingAd || bufferDuration >= delayMs) {
                    player.currentPosition
                } else {
                    0L
                }
            }

            return PlayerSnapshot(
                    state = player.state,
                    playWhenReady = player.state == Player.PlayerState.PLAYING,
                    position = mediaPosition,
                    isPlayingAd = player.isPlayingAd,
                    adInfo = player.adBreak,
                    mediaText = player.mediaText,
                    resolution = player.videoTrack?.level ?: 0,
                    playbackSpeed = player.playbackSpeed)
        }
    }
}
