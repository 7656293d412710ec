package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.PositionChanged; its position is reported as where the seek
 * finished.
 */
internal class SeekFinishedAction(
    private val event: PlayerEvent2,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekFinished((event as PlayerEvent2.PositionChanged).position, fromUser)
    }
}
