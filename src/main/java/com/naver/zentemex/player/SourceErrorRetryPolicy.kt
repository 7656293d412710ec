package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.ExoPlaybackException
import com.naver.zentemex.utils.NetworkType
import com.naver.zentemex.utils.getNetworkType

/**
 * Retries a source error with a fixed delay until the retry count or the elapsed time reaches its
 * limit; the defaults never stop on either limit.
 */
class SourceErrorRetryPolicy @JvmOverloads constructor(
    private val retryDelay: Long = 0,
    private val maxRetries: Int = Int.MAX_VALUE,
    private val maxElapsedTime: Long = Long.MAX_VALUE,
) : RecoveryHandler {
    override fun handle(
        e: Throwable,
        retryCount: Int,
        elapsed: Long,
        player: PlayerApi
    ): RecoveryHandler.Result? {
        // Returning null means no recovery, so the error is passed on.
        if (retryCount >= maxRetries) return null
        if (elapsed >= maxElapsedTime) return null

        // The first retry skips the network check, so one attempt is made even while offline.
        if (retryCount > 0) {
            // Every retry after the first one needs an available network.
            if (getNetworkType(Player.player.context) == NetworkType.NONE) {
                return null
            }
        }

        // Retry only a source error that has a cause; a stuck playlist is left to PlaylistStuckPolicy.
        val exoError = e.findExoPlayerException(ExoPlaybackException.TYPE_SOURCE)
        val cause = exoError?.cause

        // Any cause other than a stuck playlist qualifies.
        if (cause != null && cause !is HlsPlaylistTracker.PlaylistStuckException) {
            return RecoveryHandler.fallback(delayMs = retryDelay)
        } else {
            return null
        }
    }
}
