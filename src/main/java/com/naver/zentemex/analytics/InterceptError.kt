package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerApiEvent

/**
 * The event must be PlayerApiEvent.LoadFailed; other subtypes throw ClassCastException only once a
 * listener is invoked.
 */
internal class InterceptError(private val event: PlayerApiEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onInterceptError(
            snippet,
            (event as PlayerApiEvent.LoadFailed).error,
            event.retryCount,
            event.delayMs,
            event.interceptor
        )
}
