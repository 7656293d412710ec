/*
 * Forwards position, buffered and total milliseconds to onBandwidthThresholdChanged; the event
 * must be PlaybackTiming, and the first cast smart-casts it for the later reads.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class BandwidthThresholdAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBandwidthThresholdChanged(
            snapshot,
            (event as PlayerEvent.PlaybackTiming).positionMs,
            event.bufferedMs,
            event.totalMs
        )
    }
}
