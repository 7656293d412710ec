/*
 * A stateless singleton that hands each snapshot to the listener's onLiveStatusChanged.
 */
package com.naver.zentemex.analytics

internal object LiveStatusNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveStatusChanged(snapshot)
    }
}
