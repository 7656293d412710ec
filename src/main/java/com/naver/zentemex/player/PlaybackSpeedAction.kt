/*
 * Reports a float speed to listeners as a whole percentage, so 1.25 becomes 125.
 */
package com.naver.zentemex.player

internal class PlaybackSpeedAction(
    private val speed: Float
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        // toInt truncates toward zero, so 0.333 gives 33 rather than rounding.
        listener.onPlaybackSpeedChanged((speed * 100).toInt())
    }
}
