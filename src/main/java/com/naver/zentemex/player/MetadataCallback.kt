/*
 * Captures a list of Metadata entries and passes the list it holds to onMetadataChanged on each
 * invocation.
 */
package com.naver.zentemex.player

import com.naver.zentemex.metadata.Metadata

internal class MetadataCallback(private val metadata: List<Metadata>) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMetadataChanged(metadata)
    }
}
