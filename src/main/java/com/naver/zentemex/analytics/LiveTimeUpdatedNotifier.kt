/*
 * Passes each snapshot with timeMs then liveTimeMs, both fixed at construction, to the listener's
 * onLiveTimeUpdated.
 */
package com.naver.zentemex.analytics

internal class LiveTimeUpdatedNotifier(
    private val timeMs: Long,
    private val liveTimeMs: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveTimeUpdated(snapshot, timeMs, liveTimeMs)
    }
}
