/*
 * A stateless singleton function that hands each snapshot to the listener's onViewModeChanged.
 */
package com.naver.zentemex.analytics

internal object ViewModeChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onViewModeChanged(snapshot)
    }
}
