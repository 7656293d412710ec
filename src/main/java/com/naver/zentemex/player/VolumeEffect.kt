/*
 * Ramps a player's volume between two levels as a transition progresses, shaping progress with an
 * interpolator and then mapping it linearly between the start and end volumes.
 */
package com.naver.zentemex.player

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

@PublishedApi
internal class VolumeEffect(
    private var startVolume: Float = UNSET_VOLUME,
    private var endVolume: Float = UNSET_VOLUME,
    override val duration: Long = 500,
    private val interpolator: Interpolator = LinearInterpolator()
) : MediaPlayerControl.PlayerProgressListener {
    companion object {
        const val UNSET_VOLUME = -1F
    }

    override fun setVolume(player: PlayerApi, progress: Float) {
        // No end volume: nothing to do. No start volume: take the player's current one.
        if (endVolume == UNSET_VOLUME) return
        // The captured volume is stored, so later updates keep it as the start instead of reading
        // the volume this effect is changing.
        if (startVolume == UNSET_VOLUME) startVolume = player.volume

        val delta = interpolator.getInterpolation(progress)
        player.setVolume(lerp(delta, startVolume, endVolume))
    }

    override fun toString(): String = "VolumeEffect {$duration, $startVolume~$endVolume}"
}
