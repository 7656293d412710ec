/*
 * A stateless singleton that notifies onQualityChangeCompleted, passing nothing but the event
 * snippet.
 */
package com.naver.zentemex.analytics

internal object OnQualityChangeCompleted : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onQualityChangeCompleted(snippet)
}
