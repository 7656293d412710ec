/*
 * Holds a dropped-frame count and an elapsed time in milliseconds, passing both with the snapshot
 * to onDroppedVideoFrames.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal class DroppedVideoFramesEvent(private val droppedFrames: Int, private val elapsedMs: Long)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDroppedVideoFrames(snapshot, droppedFrames, elapsedMs)
    }
}
