/*
 * Loads media from the constructor's StateSource if one was given, otherwise from a LoaderSource
 * item's own loader, otherwise fails as unsupported.
 */
package com.naver.zentemex

import io.reactivex.Single

class DefaultMediaLoader(private val loader: StateSource? = null) : MediaLoader {

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        return (this.loader
                ?: (source as? LoaderSource)?.loader)
                ?.observeState()
                ?: MediaLoader.unsupportedError()
    }
}
