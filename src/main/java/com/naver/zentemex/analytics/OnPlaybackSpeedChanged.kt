/*
 * A stateless singleton that notifies onPlaybackSpeedChanged, passing nothing but the event
 * snippet.
 */
package com.naver.zentemex.analytics

internal object OnPlaybackSpeedChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onPlaybackSpeedChanged(snippet)
}
