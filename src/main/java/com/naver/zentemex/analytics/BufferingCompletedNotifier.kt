/*
 * Passes each snapshot and the isForeground flag fixed at construction to the listener's
 * onBufferingCompleted.
 */
package com.naver.zentemex.analytics

internal class BufferingCompletedNotifier(
    private val isForeground: Boolean
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBufferingCompleted(snapshot, isForeground)
    }
}
