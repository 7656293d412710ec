package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.TimeRange; only its start is reported, with the fromUser flag
 * passed through.
 */
internal class SeekStartedAction(
    private val event: PlayerEvent2,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekStarted((event as PlayerEvent2.TimeRange).start, fromUser)
    }
}
