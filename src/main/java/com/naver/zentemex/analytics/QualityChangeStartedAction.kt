/*
 * Stateless singleton that forwards the snapshot to onQualityChangeStarted, with no extra data.
 */
package com.naver.zentemex.analytics

internal object QualityChangeStartedAction : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeStarted(snapshot)
    }
}
