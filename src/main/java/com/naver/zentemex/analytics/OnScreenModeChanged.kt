/*
 * A stateless singleton that passes only the snippet to onScreenModeChanged.
 */
package com.naver.zentemex.analytics

internal object OnScreenModeChanged : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onScreenModeChanged(snippet)
}
