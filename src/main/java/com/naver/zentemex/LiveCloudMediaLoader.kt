/*
 * Loads only LiveMediaSource items, building media from playInfo for the source's API stage and
 * loading its manifest; any other item gives an unsupported error.
 */
package com.naver.zentemex

import com.naver.zentemex.api.live.mediaOf
import io.reactivex.Single

/**
 * MediaLoader for [LiveMediaSource]
 */
class LiveCloudMediaLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> =
        when (source) {
            is LiveMediaSource -> {
                mediaOf(source.playInfo, apiStage = source.apiStage).loadManifest()
            }
            else -> MediaLoader.unsupportedError()
        }
}
