/*
 * On replay, zeroes the last playback position and update time; during an ad it also counts one
 * buffering and flags the ad as playing.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.analytics.NeloAnalytics.PlaybackMetrics

internal class ReplayUpdater(private val snippet: EventSnippet) : (PlaybackMetrics) -> Unit {
    override fun invoke(metrics: PlaybackMetrics) {
        metrics.lastPlaybackPosition = 0
        metrics.lastUpdateTime = 0
        if (snippet.isAdPlaying) {
            with(metrics) {
                bufferingCount += 1
                adPlaying = true
            }
        }
    }
}
