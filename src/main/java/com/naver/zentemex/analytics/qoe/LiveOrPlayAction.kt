/*
 * Resets media time to 0, then calls liveApi(true) for live or playApi(true) otherwise; log time
 * stays unchanged.
 */
package com.naver.zentemex.analytics.qoe

internal class LiveOrPlayAction(private val isLive: Boolean) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.mediaTime = 0
        if (isLive) {
            e.liveApi(true)
        } else {
            e.playApi(true)
        }
    }
}
