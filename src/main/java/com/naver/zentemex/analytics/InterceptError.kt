package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent2

/**
 * The event must be PlayerEvent2.LoadFailed; other subtypes throw ClassCastException only once a
 * listener is invoked.
 */
internal class InterceptError(private val event: PlayerEvent2) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onInterceptError(
            snippet,
            (event as PlayerEvent2.LoadFailed).error,
            event.retryCount,
            event.delayMs,
            event.interceptor
        )
}
