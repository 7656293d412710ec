/*
 * Unwraps one SourceDelegate level before loading, so a delegate nested inside a delegate reaches
 * the base loader still wrapped.
 */
package com.naver.zentemex

import io.reactivex.Single

/**
 * Loads the source a [SourceDelegate] wraps with [baseLoader]; other sources go to it unchanged.
 */
class SourceDelegateLoader(private val baseLoader: MediaLoader) : MediaLoader {
    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> =
        baseLoader.load((source as? SourceDelegate)?.source ?: source, param)
}
