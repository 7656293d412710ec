/*
 * Sets log time from the snippet's startTimeMs and resets media time to 0. Then it calls liveApi()
 * or playApi() with no argument, unlike LiveOrPlayAction, which passes true.
 */
package com.naver.zentemex.analytics.qoe

import com.naver.zentemex.analytics.EventSnippet

internal class PlayStartAction(private val eventSnippet: EventSnippet, private val isLive: Boolean) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.logTime = eventSnippet.startTimeMs
        e.mediaTime = 0
        if (isLive) {
            e.liveApi()
        } else {
            e.playApi()
        }
    }
}
