/*
 * Tests whether a stream declares content protection under the NCG DRM system.
 */
package com.naver.zentemex.player

import com.naver.zentemex.DrmSystem
import com.naver.zentemex.MediaStream

internal object HasNcgTrackPredicate : (MediaStream) -> Boolean {
    override fun invoke(stream: MediaStream): Boolean {
        // A null protection list and an empty one both give false.
        return stream.contentProtections?.any {
            it.drmSystem == DrmSystem.NCG
        } ?: false
    }
}
