/*
 * A stateless singleton that notifies onViewportSizeChanged, passing nothing but the event
 * snippet.
 */
package com.naver.zentemex.analytics

internal object OnViewportSizeChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onViewportSizeChanged(snippet)
}
