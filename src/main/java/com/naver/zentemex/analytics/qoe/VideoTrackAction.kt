/*
 * Records the chosen video track number on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class VideoTrackAction(private val trackNumber: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.videoTrackNumber(trackNumber)
    }
}
