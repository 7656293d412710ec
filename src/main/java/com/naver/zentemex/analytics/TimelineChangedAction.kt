/*
 * Reports the snapshot held from construction as old and invoke's snapshot as new to
 * onTimelineChanged.
 */
package com.naver.zentemex.analytics

internal class TimelineChangedAction(private val oldSnapshot: EventSnippet) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, newSnapshot: EventSnippet) {
        listener.onTimelineChanged(oldSnapshot, newSnapshot)
    }
}
