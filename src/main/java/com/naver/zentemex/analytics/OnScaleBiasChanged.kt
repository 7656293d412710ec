/*
 * A stateless singleton that passes only the snippet to onScaleBiasChanged.
 */
package com.naver.zentemex.analytics

internal object OnScaleBiasChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onScaleBiasChanged(snippet)
}
