package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.TextReceived, or invoke throws ClassCastException.
 */
internal class CueTextAction(private val event: PlayerApiEvent) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onCueText((event as PlayerApiEvent.TextReceived).text)
    }
}
