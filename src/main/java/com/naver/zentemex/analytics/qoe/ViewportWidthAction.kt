/*
 * Records the given viewport width on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class ViewportWidthAction(private val width: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.viewportWidth(width)
    }
}
