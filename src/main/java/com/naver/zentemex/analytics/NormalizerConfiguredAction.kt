/*
 * Forwards the audio mode and volume of an AudioModeChanged event to onNormalizerConfigured; any
 * other event type makes the cast throw.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class NormalizerConfiguredAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onNormalizerConfigured(
            snapshot,
            (event as PlayerEvent.AudioModeChanged).mode,
            event.volume
        )
    }
}
