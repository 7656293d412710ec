/*
 * Unwraps FilteredMediaSource items, loads their inner source through the base loader and applies
 * the item's filter to the result; other items pass straight through.
 */
package com.naver.zentemex

import io.reactivex.Single

class ForwardingSourceLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return when (source) {
            is FilteredMediaSource -> baseLoader.load(source.source, param).map {
                source.filter(it)
            }
            else -> baseLoader.load(source, param)
        }
    }
}
