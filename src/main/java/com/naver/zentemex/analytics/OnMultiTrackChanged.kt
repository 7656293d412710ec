/*
 * A stateless singleton that passes only the snippet to onMultiTrackChanged.
 */
package com.naver.zentemex.analytics

internal object OnMultiTrackChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onMultiTrackChanged(snippet)
}
