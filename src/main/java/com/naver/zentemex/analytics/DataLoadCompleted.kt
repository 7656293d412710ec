package com.naver.zentemex.analytics

import com.naver.zentemex.DataLoadResult

/**
 * Fields of result are read on each invoke, so every listener sees the result's state at its own
 * call.
 */
internal class DataLoadCompleted(
    private val result: DataLoadResult,
    private val flag: Boolean
) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    /**
     * The flag is passed between uri and bytesLoaded, matching the listener's parameter
     * order.
     */
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onDataLoadCompleted(
            snippet,
            result.uri,
            flag,
            result.bytesLoaded,
            result.loadDurationMs,
            result.mediaDurationMs
        )
}
