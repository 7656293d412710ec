package com.naver.zentemex.analytics.qoe

// Matches an event with the same name and value logged less than a second before the given one.
internal class DuplicateEventFilter(private val event: Event) : (Event) -> Boolean {
    override fun invoke(e: Event): Boolean {
        // Assumes the given event is not older than e; a gap of 999 ms matches, while 1000 ms does
        // not.
        return e.name == event.name && e.value == event.value && event.logTime - e.logTime < 1000
    }
}
