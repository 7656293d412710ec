/*
 * A stateless singleton function that hands each snapshot to the listener's onVideoTrackChanged.
 */
package com.naver.zentemex.analytics

internal object VideoTrackChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onVideoTrackChanged(snapshot)
    }
}
