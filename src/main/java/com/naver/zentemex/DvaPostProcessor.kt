/*
 * Dispatches a HintedMediaSource to a loader chosen by its hint; non-hinted sources and unknown
 * hints return MediaLoader.error instead.
 */
package com.naver.zentemex

import io.reactivex.Single

open class DvaPostProcessor : MediaLoader {

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return if (source is HintedMediaSource) {
            // Only "hint.dva.meta" matches, building DeviceMetaFilterLoader from source.media,
            // then loading with the original source and parameter.
            when (source.hint) {
                "hint.dva.meta" -> DeviceMetaFilterLoader(source.media).load(source, param)
                else -> MediaLoader.error()
            }
        } else {
            MediaLoader.error("Source isn't PostProcessingSource")
        }
    }

}
