/*
 * Loads media through a wrapped loader and adds a GLAD ad request only for GladAdSource items.
 * Other items pass straight through. When the GLAD loader class is missing, the wrapped base item
 * loads without ads.
 */
package com.naver.zentemex.glad

import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.MediaItem
import com.naver.zentemex.videoadvertise.AdInfo
import io.reactivex.Single

/**
 * GLAD 광고가 포함된 [GladAdSource]를 처리하는 [MediaLoader].
 *
 * [baseLoader]로 실제 미디어를 로드한 뒤, GLAD adUnitParams를 적용합니다.
 */
class GladMediaLoader(
    val baseLoader: MediaLoader
) : MediaLoader {

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        if (source !is GladAdSource) return baseLoader.load(source, param)
        if (!isGladAvailable()) return baseLoader.load(source.baseSource, param)

        val gladParams = source.gladAdParams
        // The new request replaces any existing one, and its extra params are built from the
        // loaded media, so live state and duration are known.
        return baseLoader.load(source.baseSource, param)
            .map { media ->
                media.toBuilder().mediaAdRequest(
                    MediaAdRequest(
                        adSystem = "GLAD",
                        adInfo = AdInfo(
                            extra = buildGladParams(media)
                        ),
                        adUnitParams = gladParams
                    )
                ).build()
            }
    }
}
