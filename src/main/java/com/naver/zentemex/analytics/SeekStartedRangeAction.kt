/*
 * Holds a seek's start and target positions and calls the two-position overload of onSeekStarted.
 */
package com.naver.zentemex.analytics

internal class SeekStartedRangeAction(private val fromMs: Long, private val toMs: Long) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekStarted(snapshot, fromMs, toMs)
    }
}
