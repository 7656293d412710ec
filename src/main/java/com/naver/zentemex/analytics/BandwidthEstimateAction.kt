/*
 * Reports a segment's endMs as a bandwidth estimate; the wrapped event must be a
 * PlayerEvent.Segment or the cast fails.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class BandwidthEstimateAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBandwidthEstimate(snapshot, (event as PlayerEvent.Segment).endMs)
    }
}
