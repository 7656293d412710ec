/*
 * Captures a seek position in milliseconds and reports it, with the given snapshot, through the
 * listener's onSeekStarted.
 */
package com.naver.zentemex.analytics

internal class SeekStartedCallback(private val positionMs: Long) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekStarted(snapshot, positionMs)
    }
}
