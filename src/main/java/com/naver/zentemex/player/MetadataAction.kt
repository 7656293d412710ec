package com.naver.zentemex.player

/**
 * The event must be a PlayerEvent2.MetadataReceived, or invoke throws ClassCastException.
 */
internal class MetadataAction(private val event: PlayerEvent2) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMetadataChanged((event as PlayerEvent2.MetadataReceived).metadata)
    }
}
