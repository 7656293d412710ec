/*
 * Records the given screen mode string on the event it is applied to.
 */
package com.naver.zentemex.analytics.qoe

internal class ScreenModeAction(private val mode: String) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.screenMode(mode)
    }
}
