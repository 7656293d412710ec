/*
 * A stateless singleton that passes only the snippet to onViewModeChanged.
 */
package com.naver.zentemex.analytics

internal object OnViewModeChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onViewModeChanged(snippet)
}
