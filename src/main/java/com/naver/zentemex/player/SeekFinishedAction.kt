package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.PositionChanged; its position is reported as where the seek
 * finished.
 */
internal class SeekFinishedAction(
    private val event: PlayerApiEvent,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekFinished((event as PlayerApiEvent.PositionChanged).position, fromUser)
    }
}
