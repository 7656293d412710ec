/*
 * Passes the whole wrapped event, of any PlayerEvent type, unchanged to
 * onUndeliveredAnalyticsEvent alongside the snapshot.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class UndeliveredEventAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onUndeliveredAnalyticsEvent(snapshot, event)
    }
}
