package com.naver.zentemex.player

import com.naver.zentemex.PlaybackFeature

internal class HlsRecoveryPolicy : RecoveryHandler {
    override fun handle(
        e: Throwable,
        retryCount: Int,
        elapsedMs: Long,
        player: PlayerApi
    ): RecoveryHandler.Result? {
        // Only a source that carries a manifest resource is handled; otherwise null leaves
        // the error to other handlers.
        val source = player.source ?: return null
        source.manifestResource ?: return null

        val parseException = e.findExoPlayerException(0) ?: e.findExoPlayerException(2)
        when {
            parseException != null -> {
                // Retries stop once retryCount exceeds 3, so counts 0 through 3 may still retry.
                if (retryCount > 3) {
                    return null
                } else if (!source.isLive && source.features.contains(PlaybackFeature.HLS_FAST_CONVERT)) {
                    return RecoveryHandler.retry(deniedFeatures = setOf(PlaybackFeature.HLS_FAST_CONVERT))
                } else if (source.manifestResource?.isOrigin == true) {
                    return null
                } else {
                    // The manifest resource and cached entries are cleared so the retry, without
                    // the template feature, does not reuse stale data.
                    source.manifestResource = null
                    (source.extras["extra_player_cache_key"] as? String)?.let {
                        PrefetchCache.removeCacheEntries(it)
                    }
                    return RecoveryHandler.retry(deniedFeatures = setOf(PlaybackFeature.HLS_TEMPLATE))
                }
            }
        }

        return null
    }
}
