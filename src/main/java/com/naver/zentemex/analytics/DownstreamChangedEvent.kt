/*
 * Stores a Quality with a duration in milliseconds and a byte count, and relays all three with the
 * snapshot to onDownstreamChanged.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.player.quality.Quality
import kotlin.jvm.internal.Lambda

internal class DownstreamChangedEvent(private val quality: Quality,
                                      private val durationMs: Long,
                                      private val bytes: Long)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDownstreamChanged(snapshot, quality, durationMs, bytes)
    }
}
