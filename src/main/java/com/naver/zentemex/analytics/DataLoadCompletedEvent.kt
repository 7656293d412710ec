/*
 * Captures the URI, cache flag, start and end times and byte count, then replays them unchanged
 * with the snapshot into onDataLoadCompleted.
 */
package com.naver.zentemex.analytics

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class DataLoadCompletedEvent(private val uri: Uri,
                                      private val fromCache: Boolean,
                                      private val startTimeMs: Long,
                                      private val endTimeMs: Long,
                                      private val loadedBytes: Long)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    /**
     * Values pass in constructor order, and no duration or rate is derived here.
     */
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadCompleted(snapshot, uri, fromCache, startTimeMs, endTimeMs, loadedBytes)
    }
}
