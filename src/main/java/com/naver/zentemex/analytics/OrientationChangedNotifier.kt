/*
 * A stateless singleton function that hands each snapshot to the listener's onOrientationChanged.
 */
package com.naver.zentemex.analytics

internal object OrientationChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onOrientationChanged(snapshot)
    }
}
