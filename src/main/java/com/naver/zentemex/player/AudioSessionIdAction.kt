package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.Buffering, and its percent field is what gets passed as the
 * session id; another subtype throws ClassCastException on invoke.
 */
internal class AudioSessionIdAction(private val event: PlayerApiEvent) :
    (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAudioSessionId((event as PlayerApiEvent.Buffering).percent)
    }
}
