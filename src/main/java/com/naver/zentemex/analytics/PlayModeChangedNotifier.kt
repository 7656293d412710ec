/*
 * A stateless singleton function that hands each snapshot to the listener's onPlayModeChanged.
 */
package com.naver.zentemex.analytics

internal object PlayModeChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlayModeChanged(snapshot)
    }
}
