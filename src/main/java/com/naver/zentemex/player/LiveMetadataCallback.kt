/*
 * Carries live metadata typed only as Any and passes it unchanged to onLiveMetadataChanged.
 */
package com.naver.zentemex.player

internal class LiveMetadataCallback(
    private val metadata: Any
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveMetadataChanged(metadata)
    }
}
