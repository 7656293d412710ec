/*
 * Keeps a position in milliseconds and, when invoked, passes it with the snapshot to
 * onSeekFinished.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal class SeekFinishedEvent(private val positionMs: Long)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onSeekFinished(snapshot, positionMs)
    }
}
