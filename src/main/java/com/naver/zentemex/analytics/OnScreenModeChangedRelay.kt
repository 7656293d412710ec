/*
 * A stateless singleton that forwards the snippet to onScreenModeChanged, the same callback that
 * OnScreenModeChanged invokes.
 */
package com.naver.zentemex.analytics

internal object OnScreenModeChangedRelay : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onScreenModeChanged(snippet)
}
