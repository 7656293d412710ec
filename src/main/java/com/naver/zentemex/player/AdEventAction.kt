package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.AdNotification; any other subtype makes the cast throw
 * ClassCastException when invoked, not when built.
 */
internal class AdEventAction(private val event: PlayerApiEvent) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onAdEvent((event as PlayerApiEvent.AdNotification).adEvent)
    }
}
