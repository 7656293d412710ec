/*
 * Sets the event's log time to the given time, then calls amsApi(true).
 */
package com.naver.zentemex.analytics.qoe

internal class AmsApiStartAction(private val time: Long) : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.logTime = time
        e.amsApi(true)
    }
}
