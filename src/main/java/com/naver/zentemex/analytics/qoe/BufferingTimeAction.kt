/*
 * Calls bufferingTime on each event, with nothing else set first.
 */
package com.naver.zentemex.analytics.qoe

internal object BufferingTimeAction : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.bufferingTime()
    }
}
