/*
 * Forwards a loaded track with its start and end times to onDownstreamChanged; the event must be
 * TrackLoaded or invoke throws ClassCastException.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class DownstreamChangedAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDownstreamChanged(
            snapshot,
            (event as PlayerEvent.TrackLoaded).track,
            event.startTime,
            event.endTime
        )
    }
}
