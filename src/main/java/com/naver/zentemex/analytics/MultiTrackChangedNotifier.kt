/*
 * A stateless singleton function that hands each snapshot to the listener's onMultiTrackChanged.
 */
package com.naver.zentemex.analytics

internal object MultiTrackChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onMultiTrackChanged(snapshot)
    }
}
