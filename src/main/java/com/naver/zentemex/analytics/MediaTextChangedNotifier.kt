/*
 * A stateless singleton function that hands each snapshot to the listener's onMediaTextChanged.
 */
package com.naver.zentemex.analytics

internal object MediaTextChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onMediaTextChanged(snapshot)
    }
}
