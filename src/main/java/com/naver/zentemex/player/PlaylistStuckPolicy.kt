/*
 * Answers an HLS playlist that has stopped updating with a type 2 result delayed by timeoutMs
 * (3000 ms by default) and flagged ASSERT_PLAYLIST_STUCK; retry count and elapsed time are not
 * consulted.
 */
package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.PlaylistStuckException

internal class PlaylistStuckPolicy(private val timeoutMs: Long = 3000L) : RecoveryHandler {
    override fun handle(
        e: Throwable,
        retryCount: Int,
        elapsedMs: Long,
        player: PlayerApi
    ): RecoveryHandler.Result? {
        val stuck = e.firstCauseOrNull { it is PlaylistStuckException }
        if (stuck != null) {
            return RecoveryHandler.Result(
                type = 2,
                delayMs = timeoutMs,
                extras = mapOf("ASSERT_PLAYLIST_STUCK" to true)
            )
        }
        // Null leaves any other error to other handlers.
        return null
    }
}
