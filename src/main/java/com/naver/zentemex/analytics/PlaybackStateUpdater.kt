/*
 * Applies one player state to the playback metrics. While no ad plays, each state adds a
 * buffer-level sample, and FINISHED marks playback finished.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.analytics.NeloAnalytics.PlaybackMetrics
import com.naver.zentemex.player.Player

internal class PlaybackStateUpdater(private val snippet: EventSnippet,
                                    private val state: Player.PlayerState) : (PlaybackMetrics) -> Unit {
    override fun invoke(metrics: PlaybackMetrics) {
        if (!snippet.isAdPlaying) {
            // Any state other than PLAYING samples 100; PLAYING samples 0.
            metrics.averageBufferLevel.addSample(if (state != Player.PlayerState.PLAYING) 100L else 0L)
        }
        // This check runs even while an ad plays.
        if (state == Player.PlayerState.FINISHED) {
            metrics.finished = true
        }
    }
}
