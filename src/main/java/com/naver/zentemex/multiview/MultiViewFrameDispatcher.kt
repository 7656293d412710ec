/*
 * Feeds track metadata into a FrameMetadataBuffer and, on each render call, reports the track that
 * was current at the playback position.
 */
package com.naver.zentemex.multiview

import com.google.android.exoplayer2.metadata.NmssTrack
import com.google.android.exoplayer2.Format

class MultiViewFrameDispatcher(
    private val onMultiViewFrameAboutToBeRendered: (frameTimeUs: Long, usedTrackId: String) -> Unit
) {

    private val store = FrameMetadataBuffer()

    fun addMetadata(metadata: NmssTrack) {
        store.addFrame(metadata.trackId, metadata.presentationTimeUs)
    }

    fun dispatchFrame(positionUs: Long, frameTimeUs: Long, format: Format?) {
        // The lookup uses positionUs only, and frameTimeUs is passed through unchanged. When no
        // stored entry is at or before the position, no callback is made.
        store.findTrackAt(positionUs)?.let { usedTrackId ->
            onMultiViewFrameAboutToBeRendered(frameTimeUs, usedTrackId)
        }
    }

    fun clear() {
        store.clear()
    }
}
