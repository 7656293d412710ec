/*
 * Captures a seek start position and a user flag, and calls the two-argument onSeekStarted
 * overload rather than the one that takes a duration.
 */
package com.naver.zentemex.player

/**
 * 탐색 시작 콜백
 */
internal class SeekStartedCallback(
    private val position: Long,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekStarted(position, fromUser)
    }
}
