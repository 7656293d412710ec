/*
 * Loads a LiveSource by requesting live play info with every option the source carries, building
 * Media from it and loading its manifest, then applying the source's ad request values; other
 * source types get an unsupported error.
 */
package com.naver.zentemex

import com.naver.zentemex.api.live.Live
import com.naver.zentemex.api.live.mediaOf
import com.naver.prismplayer.api.overrideAdRequestIfEmpty
import io.reactivex.Single

class LiveSourceLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return if (source is LiveSource) {
            // The steps run in sequence: play info first, then manifest loading inside flatMap, so
            // a failure at either step ends the Single with that error.
            Live.requestPlayInfo(
                    source.id,
                    source.adRequestId,
                    source.adTagUrl,
                    source.lowLatency,
                    source.autoPlay,
                    source.targetUrl,
                    source.apiStage,
                    source.adConfig
            ).flatMap { livePlayInfo ->
                mediaOf(livePlayInfo, source.id, source.apiStage).loadManifest()
            }.map {
                it.overrideAdRequestIfEmpty(source.adRequestId, source.adTagUrl)
            }
        } else {
            MediaLoader.unsupportedError()
        }
    }
}
