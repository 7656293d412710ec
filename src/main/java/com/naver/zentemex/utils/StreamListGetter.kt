/*
 * Function object returning a MediaStreamSet's own mediaStreams list, for places expecting a
 * (MediaStreamSet) -> List<MediaStream>.
 */
package com.naver.zentemex.utils

import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet

internal object StreamListGetter : (MediaStreamSet) -> List<MediaStream> {
    override fun invoke(set: MediaStreamSet): List<MediaStream> {
        return set.mediaStreams
    }
}
