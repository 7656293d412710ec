/*
 * Reports a seek start with both the start and end of the range, so the event must be a
 * PlayerApiEvent.TimeRange or invoke throws ClassCastException.
 */
package com.naver.zentemex.player

internal class SeekStartedWithPositionAction(
    private val event: PlayerApiEvent,
    private val fromUser: Boolean
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onSeekStarted(
            (event as PlayerApiEvent.TimeRange).start,
            (event as PlayerApiEvent.TimeRange).end,
            fromUser
        )
    }
}
