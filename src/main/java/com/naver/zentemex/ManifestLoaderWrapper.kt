/*
 * Decorates another MediaLoader so that each loaded Media then loads its manifest, with the chain
 * passed through the io helper.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.io
import io.reactivex.Single

class ManifestLoaderWrapper(
    private val baseLoader: MediaLoader
) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        val single = baseLoader.load(source, param)
            .flatMap { it.loadManifest() }
        return single.io()
    }
}
