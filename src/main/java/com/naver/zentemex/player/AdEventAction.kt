package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.AdNotification; any other subtype makes the cast throw
 * ClassCastException when invoked, not when built.
 */
internal class AdEventAction(private val event: PlayerEvent2) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAdEvent((event as PlayerEvent2.AdNotification).adEvent)
    }
}
