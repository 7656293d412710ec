/*
 * Defers a live metadata change until invoked with a listener, which then receives that same
 * object.
 */
package com.naver.zentemex.player

/**
 * Metadata is forwarded as is.
 */
internal class LiveMetadataAction(
    private val metadata: Any
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveMetadataChanged(metadata)
    }
}
