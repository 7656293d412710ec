/*
 * A stateless singleton that notifies the listener's onCurrentPageChanged with only the event
 * snippet.
 */
package com.naver.zentemex.analytics

internal object OnCurrentPageChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onCurrentPageChanged(snippet)
}
