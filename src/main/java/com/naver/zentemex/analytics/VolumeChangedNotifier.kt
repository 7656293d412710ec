/*
 * A stateless singleton that hands each snapshot to the listener's onVolumeChanged.
 */
package com.naver.zentemex.analytics

internal object VolumeChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onVolumeChanged(snapshot)
    }
}
