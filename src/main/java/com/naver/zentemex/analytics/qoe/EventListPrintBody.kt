/*
 * Wraps an event list as a no-argument function; invoking it calls print(true) on each event, in
 * list order.
 */
package com.naver.zentemex.analytics.qoe

internal class EventListPrintBody(private val events: List<Event>) : () -> Unit {
    fun printEvents() {
        events.forEach { it.print(true) }
    }

    override fun invoke() {
        printEvents()
    }
}
