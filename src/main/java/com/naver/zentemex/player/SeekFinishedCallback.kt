/*
 * Holds the position reached and whether the seek came from the user, and delivers both to
 * onSeekFinished.
 */
package com.naver.zentemex.player

internal class SeekFinishedCallback(
    private val position: Long,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekFinished(position, fromUser)
    }
}
