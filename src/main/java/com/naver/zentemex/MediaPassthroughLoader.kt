/*
 * Hands back the Media already held by a MediaWrapperSource without any request; other source
 * types get an unsupported error.
 */
package com.naver.zentemex

import io.reactivex.Single

class MediaPassthroughLoader : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return if (source is MediaWrapperSource) {
            Single.just(source.media)
        } else {
            MediaLoader.unsupportedError()
        }
    }
}
