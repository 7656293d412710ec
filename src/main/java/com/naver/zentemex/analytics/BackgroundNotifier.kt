/*
 * A stateless singleton that hands each snapshot to the listener's onBackground.
 */
package com.naver.zentemex.analytics

internal object BackgroundNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBackground(snapshot)
    }
}
