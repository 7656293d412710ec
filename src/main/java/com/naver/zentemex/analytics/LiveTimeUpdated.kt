/*
 * Reports a buffer range's start and end milliseconds to onLiveTimeUpdated. The event must be a
 * BufferRange, or invoking throws ClassCastException.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class LiveTimeUpdated(private val event: PlayerEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onLiveTimeUpdated(
            snippet,
            (event as PlayerEvent.BufferRange).startMs,
            event.endMs
        )
}
