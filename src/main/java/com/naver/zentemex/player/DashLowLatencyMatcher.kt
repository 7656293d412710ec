/*
 * Predicate that accepts a media stream only when its protocol is DASH and it is flagged low
 * latency. Every other stream yields false.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaStream
import com.naver.zentemex.SourceType

internal object DashLowLatencyMatcher : (MediaStream) -> Boolean {

    override fun invoke(mediaStream: MediaStream): Boolean {
        mediaStream.apply {
            return protocol == SourceType.DASH && isLowLatency
        }
    }
}
