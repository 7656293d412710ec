package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent2

/**
 * The event must be PlayerEvent2.LoadFailed; any other subtype throws ClassCastException when
 * invoked, not at construction.
 */
internal class ErrorRecovered(private val event: PlayerEvent2) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onErrorRecovered(
            snippet,
            (event as PlayerEvent2.LoadFailed).error,
            event.retryCount,
            event.delayMs,
            event.interceptor
        )
}
