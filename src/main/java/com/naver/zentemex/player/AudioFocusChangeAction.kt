package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.Repeat, and its count is passed on as the focus change value;
 * another subtype throws ClassCastException on invoke.
 */
internal class AudioFocusChangeAction(private val event: PlayerApiEvent) :
    (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAudioFocusChange((event as PlayerApiEvent.Repeat).count)
    }
}
