/*
 * Wraps a PlayerProgressListener so each volume is clamped into [0, 1] and forwarded only when it
 * differs from the last forwarded value; duration and toString pass straight through.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.MediaPlayerControl.PlayerProgressListener

/**
 * 값들을 [0.0, 1.0] 사이로 제한하여 [PlayerProgressListener]에 전파한다.
 */
internal class ClampedEffect(val effect: PlayerProgressListener) : PlayerProgressListener {
    /**
     * Holds the last forwarded volume; -1 lies outside [0, 1], so the first setVolume always
     * forwards.
     */
    private var progress = -1F

    override val duration: Long
        get() = effect.duration

    override fun setVolume(player: PlayerApi, volume: Float) {
        val clamped = volume.coerceAtLeast(0F).coerceAtMost(1F)
        // Repeats are dropped: 1.7 and then 2.0 both clamp to 1.0, so only the first reaches the
        // wrapped listener.
        if (progress != clamped) {
            progress = clamped
            effect.setVolume(player, clamped)
        }
    }

    override fun toString(): String {
        return effect.toString()
    }
}
