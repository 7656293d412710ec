package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerApiEvent

/**
 * The event must be PlayerApiEvent.LoadFailed; any other subtype throws ClassCastException when
 * invoked, not at construction.
 */
internal class ErrorRecovered(private val event: PlayerApiEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onErrorRecovered(
            snippet,
            (event as PlayerApiEvent.LoadFailed).error,
            event.retryCount,
            event.delayMs,
            event.interceptor
        )
}
