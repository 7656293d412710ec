/*
 * Holds the position captured at construction and reports it with the snapshot to onSeekFinished.
 */
package com.naver.zentemex.analytics

internal class SeekFinishedAction(private val positionMs: Long) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekFinished(snapshot, positionMs)
    }
}
