/*
 * Records a newly selected quality as the metrics' video track.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.analytics.NeloAnalytics.PlaybackMetrics
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.VideoTrack

internal class QualityChangeUpdater(private val quality: Quality) : (PlaybackMetrics) -> Unit {
    override fun invoke(metrics: PlaybackMetrics) {
        // The cast throws ClassCastException when the quality is not a VideoTrack.
        metrics.videoTrack = quality as VideoTrack
    }
}
