/*
 * Records the given viewport height on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class ViewportHeightAction(private val height: Int) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.viewportHeight(height)
    }
}
