package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.TextReceived, or invoke throws ClassCastException.
 */
internal class CueTextAction(private val event: PlayerEvent2) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onCueText((event as PlayerEvent2.TextReceived).text)
    }
}
