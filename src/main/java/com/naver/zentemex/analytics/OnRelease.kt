/*
 * A stateless singleton that passes only the snippet to onRelease.
 */
package com.naver.zentemex.analytics

internal object OnRelease : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onRelease(snippet)
}
