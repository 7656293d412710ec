/*
 * Forwards a ready Metadata list to onMetadataChanged unchanged, and an empty list is passed along
 * just the same.
 */
package com.naver.zentemex.player

import com.naver.zentemex.metadata.Metadata

internal class MetadataListAction(
    private val metadata: List<Metadata>
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMetadataChanged(metadata)
    }
}
