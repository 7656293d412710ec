/*
 * Passes the event whether the current video track is adaptive, with no track counting as false.
 */
package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.analytics.EventSnippet

internal class AbrAction(private val eventSnippet: EventSnippet) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.abr(eventSnippet.currentVideoTrack?.isAdaptive ?: false)
    }
}
