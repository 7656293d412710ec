/*
 * A stateless singleton that notifies onOrientationChanged, passing nothing but the event snippet.
 */
package com.naver.zentemex.analytics

internal object OnOrientationChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onOrientationChanged(snippet)
}
