/*
 * Forwards the minimum, middle and maximum values of a LevelRange event to onLoudnessMeasured. Any
 * other event subtype throws ClassCastException once invoked.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class LoudnessMeasured(private val event: PlayerEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onLoudnessMeasured(
            snippet,
            (event as PlayerEvent.LevelRange).minValue,
            event.midValue,
            event.maxValue
        )
}
