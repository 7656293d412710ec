/*
 * Passes a stored interaction string, along with the snippet, to the listener's onUserInteraction.
 */
package com.naver.zentemex.analytics

internal class OnUserInteraction(private val value: String) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onUserInteraction(snippet, value)
}
