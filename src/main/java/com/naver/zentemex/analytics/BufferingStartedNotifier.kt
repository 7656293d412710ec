/*
 * Passes each snapshot and the isPlaying flag fixed at construction to the listener's
 * onBufferingStarted.
 */
package com.naver.zentemex.analytics

internal class BufferingStartedNotifier(
    private val isPlaying: Boolean
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBufferingStarted(snapshot, isPlaying)
    }
}
