/*
 * Holds one seek position and hands it to the single-position overload of onSeekStarted.
 */
package com.naver.zentemex.analytics

internal class SeekStartedAction(private val positionMs: Long) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekStarted(snapshot, positionMs)
    }
}
