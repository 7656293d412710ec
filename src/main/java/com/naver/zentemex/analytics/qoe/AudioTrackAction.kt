/*
 * Records the chosen audio track number on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class AudioTrackAction(private val trackNumber: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.audioTrackNumber(trackNumber)
    }
}
