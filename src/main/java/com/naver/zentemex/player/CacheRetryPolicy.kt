package com.naver.zentemex.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.naver.zentemex.PlaybackFeature

open class CacheRetryPolicy : RecoveryHandler {
    override fun handle(
        error: Throwable,
        attempt: Int,
        elapsedMs: Long,
        player: PlayerApi
    ): RecoveryHandler.Result? {
        // Recovers only on the first attempt, for a cache-enabled source with a cache strategy
        // other than NONE, when some cause in the error chain is an ExoPlaybackException whose type is 0; no source
        // means no recovery.
        val needsRecovery = attempt == 0
            && player.source?.features?.let { features ->
            features.contains(PlaybackFeature.PLAYBACK_CACHE)
                && player.mediaConfig.cacheStrategy != AccessMode.NONE
                && error.anyCause { it is ExoPlaybackException && it.type == ExoPlaybackException.TYPE_SOURCE }
        } ?: false
        if (!needsRecovery) return null

        (player.mediaConfig.cacheId ?: player.source?.cacheKey)?.let { key ->
            PrefetchCache.removeCacheEntries(key)
        }

        // Retries with PLAYBACK_CACHE in the fallback features.
        return RecoveryHandler.fallback(deniedFeatures = setOf(PlaybackFeature.PLAYBACK_CACHE))
    }
}
