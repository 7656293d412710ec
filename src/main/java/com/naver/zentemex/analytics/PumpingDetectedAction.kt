/*
 * Passes a SpeedChanged event's timestamp and speed to onPumpingDetected; the constructor accepts
 * any PlayerEvent, but invoke needs that subtype.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class PumpingDetectedAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPumpingDetected(
            snapshot,
            (event as PlayerEvent.SpeedChanged).timestampMs,
            event.speed
        )
    }
}
