/*
 * A stateless singleton that passes only the snippet to onProgress.
 */
package com.naver.zentemex.analytics

internal object OnProgress : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onProgress(snippet)
}
