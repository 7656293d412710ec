/*
 * Holds an integer speed value and passes it to onPlaybackSpeedChanged when invoked with a
 * listener.
 */
package com.naver.zentemex.player

internal class PlaybackSpeedCallback(private val speed: Int) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onPlaybackSpeedChanged(speed)
    }
}
