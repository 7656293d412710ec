/*
 * A stateless singleton that passes only the snippet to onMediaTextChanged.
 */
package com.naver.zentemex.analytics

internal object OnMediaTextChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onMediaTextChanged(snippet)
}
