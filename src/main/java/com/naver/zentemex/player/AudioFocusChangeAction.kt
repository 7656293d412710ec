package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.Repeat, and its count is passed on as the focus change value;
 * another subtype throws ClassCastException on invoke.
 */
internal class AudioFocusChangeAction(private val event: PlayerEvent2) :
    (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAudioFocusChange((event as PlayerEvent2.Repeat).count)
    }
}
