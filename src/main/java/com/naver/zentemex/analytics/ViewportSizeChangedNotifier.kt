/*
 * A stateless singleton function that hands each snapshot to the listener's onViewportSizeChanged.
 */
package com.naver.zentemex.analytics

internal object ViewportSizeChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onViewportSizeChanged(snapshot)
    }
}
