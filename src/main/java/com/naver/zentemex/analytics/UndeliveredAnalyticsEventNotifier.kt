/*
 * Passes each snapshot and the PlayerEvent fixed at construction to the listener's
 * onUndeliveredAnalyticsEvent, without inspecting the event.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class UndeliveredAnalyticsEventNotifier(
    private val event: PlayerEvent
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onUndeliveredAnalyticsEvent(snapshot, event)
    }
}
