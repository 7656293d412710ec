/*
 * Hands an arbitrary metadata value, typed only as Any, to onLiveMetadataChanged along with the
 * snippet.
 */
package com.naver.zentemex.analytics

internal class OnLiveMetadataChanged(private val value: Any) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onLiveMetadataChanged(snippet, value)
}
