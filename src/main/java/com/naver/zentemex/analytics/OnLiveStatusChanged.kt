/*
 * A stateless singleton that passes only the snippet to onLiveStatusChanged.
 */
package com.naver.zentemex.analytics

internal object OnLiveStatusChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onLiveStatusChanged(snippet)
}
