/*
 * Reports a progress sample's position and timestamp through onDroppedVideoFrames; invoke throws
 * ClassCastException unless the event is a ProgressSample.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class DroppedVideoFramesAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDroppedVideoFrames(
            snapshot,
            (event as PlayerEvent.ProgressSample).position,
            event.timestampMs
        )
    }
}
