package com.naver.zentemex.player

/**
 * The event must be a PlayerApiEvent.MetadataReceived, or invoke throws ClassCastException.
 */
internal class MetadataAction(private val event: PlayerApiEvent) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMetadataChanged((event as PlayerApiEvent.MetadataReceived).metadata)
    }
}
