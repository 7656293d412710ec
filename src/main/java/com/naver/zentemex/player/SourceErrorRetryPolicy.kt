package com.naver.zentemex.player

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.naver.zentemex.utils.isNetworkAvailable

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
    ): RecoveryHandler.RecoveryResult? {
        // Returning null means no recovery, so the error is passed on.
        if (retryCount >= maxRetries) return null
        if (elapsed >= maxElapsedTime) return null

        // The first retry skips the network check, so one attempt is made even while offline.
        if (retryCount > 0) {
            // Every retry after the first one needs an available network.
            val currentDeviceInfo = PlayerHolder.get().deviceInfo
            if (!isNetworkAvailable(currentDeviceInfo)) {
                return null
            }
        }

        // Retry only a source error that has a cause; a playlist error cause counts only when its Y flag is set.
        val exoError = findExoPlayerException(e, 0)
        val cause = exoError?.cause

        // Any cause other than a playlist error qualifies; a playlist error cause qualifies only
        // when Y is true.
        if (cause != null && (cause !is HlsPlaylistTracker.PlaylistStuckException || cause.Y)) {
            return RecoveryHandler.DEFAULT_ACTION.createFallback(retryDelay = retryDelay)
        } else {
            return null
        }
    }
}
