package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.Buffering, and its percent field is what gets passed as the
 * session id; another subtype throws ClassCastException on invoke.
 */
internal class AudioSessionIdAction(private val event: PlayerEvent2) :
    (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAudioSessionId((event as PlayerEvent2.Buffering).percent)
    }
}
