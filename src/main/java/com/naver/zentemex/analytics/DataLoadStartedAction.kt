/*
 * Passes the wrapped event's URI to onDataLoadStarted; invoke throws ClassCastException unless the
 * event is a SourceUri.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.PlayerEvent

internal class DataLoadStartedAction(private val event: PlayerEvent) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadStarted(snapshot, (event as PlayerEvent.SourceUri).uri)
    }
}
