/*
 * Like SeekStartedCallback, but also carries a duration, so it calls the three-argument
 * onSeekStarted overload with position, duration and fromUser.
 */
package com.naver.zentemex.player

internal class SeekStartedWithDurationCallback(
    private val position: Long,
    private val duration: Long,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekStarted(position, duration, fromUser)
    }
}
