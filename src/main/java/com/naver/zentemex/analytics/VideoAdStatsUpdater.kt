/*
 * Folds one ad event into the metrics: a skip increments the skip count, a load sets the loading
 * time, and other types do nothing.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.analytics.NeloAnalytics.PlaybackMetrics
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdEvent.AdEventType

internal class VideoAdStatsUpdater(private val event: AdEvent) : (PlaybackMetrics) -> Unit {
    override fun invoke(metrics: PlaybackMetrics) = when (event.type) {
        AdEventType.SKIPPED -> {
            with(metrics) {
                adSkipCount += 1
            }
        }
        AdEventType.LOADED -> {
            // Takes the error's request time, or 0 when the event has no error.
            metrics.adLoadingTime = event.error?.elapsedRequestTimeMs ?: 0
        }
        else -> {
        }
    }
}
