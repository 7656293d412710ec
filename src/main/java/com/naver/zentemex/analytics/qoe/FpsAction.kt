/*
 * Records the given frames-per-second value on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class FpsAction(private val fps: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.fps(fps)
    }
}
