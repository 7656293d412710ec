/*
 * Builds Media from a parsed manifest once the start position is known, acting as the map step on
 * the position Single.
 */
package com.naver.zentemex

import com.naver.zentemex.api.audioplatform.AudioManifest2
import com.naver.zentemex.api.audioplatform.loadMedia
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.utils.HmacUri
import io.reactivex.functions.Function

internal class ManifestLoader(
    private val manifest: AudioManifest2,
    private val source: MediaItem,
    private val hmacUri: HmacUri,
) : Function<Long, Media> {

    @Throws(PlayerError::class)
    override fun apply(initialPositionMs: Long): Media {
        Logger2.e("AudioTokenSourceLoader", "load : manifest = $manifest initialPositionMs = $initialPositionMs")
        // The cast succeeds for requests passed by AudioTokenSourceLoader, which rejects other
        // items first.
        return manifest.loadMedia(
            source as AudioPlayRequest,
            hmacUri,
            initialPositionMs.coerceAtLeast(0L))
    }
}
