/*
 * Reports a stored player event's end time in milliseconds to the listener's onClippingLoaded
 * callback.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class ClippingLoaded(private val event: PlayerEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    /**
     * Any event that is not a TimeRange throws ClassCastException here, at invocation rather than
     * construction.
     */
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onClippingLoaded(snippet, (event as PlayerEvent.TimeRange).endMs)
}
