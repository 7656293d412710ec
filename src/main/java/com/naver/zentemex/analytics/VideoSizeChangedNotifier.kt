/*
 * A stateless singleton function that hands each snapshot to the listener's onVideoSizeChanged.
 */
package com.naver.zentemex.analytics

internal object VideoSizeChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onVideoSizeChanged(snapshot)
    }
}
