/*
 * A stateless singleton that notifies the listener's onDisplayModeChanged with only the event
 * snippet.
 */
package com.naver.zentemex.analytics

internal object OnDisplayModeChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onDisplayModeChanged(snippet)
}
