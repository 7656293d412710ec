/*
 * A progress listener with a fixed duration whose volume callback does nothing.
 */
package com.naver.zentemex.player

class NoEffect(
    override val duration: Long = 0L,
) : MediaPlayerControl.PlayerProgressListener {
    override fun setVolume(player: PlayerApi, volume: Float) {}

    override fun toString(): String {
        return "NoEffect {$duration}"
    }
}
