package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.TimeRange; only its start is reported, with the fromUser flag
 * passed through.
 */
internal class SeekStartedAction(
    private val event: PlayerApiEvent,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekStarted((event as PlayerApiEvent.TimeRange).start, fromUser)
    }
}
