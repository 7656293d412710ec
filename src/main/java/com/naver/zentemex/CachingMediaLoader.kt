/*
 * Wraps another loader and serves media from one process-wide LRU cache keyed by the item id, but
 * only when the parameter allows caching; misses go to the wrapped loader and the result is stored
 * on success.
 */
package com.naver.zentemex

import android.util.LruCache
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * A media loader that caches loaded media when the load parameter allows it.
 */
open class CachingMediaLoader(private val baseLoader: MediaLoader) : MediaLoader {
    /**
     * The cache is shared by every instance, so setCache and clearCache affect all of them.
     */
    companion object {
        private var cache: LruCache<String, Media> = LruCache(50)

        fun setCache(cache: LruCache<String, Media>) {
            CachingMediaLoader.cache = cache
        }

        fun clearCache() =
            cache.evictAll()
    }

    override fun load(source: MediaItem, param: MediaLoader.Parameter): Single<Media> {
        // When caching is off, the cache is neither read nor written.
        if (!param.allowCache) {
            return baseLoader.load(source, param)
        }
        val cachedMedia = cache[source.id]
        if (cachedMedia != null) {
            return Single.just(cachedMedia)
        }

        // The wrapped loader gets allowCache = false, so a caching loader inside it will not cache
        // the same item again.
        return baseLoader.load(source, param.copy(allowCache = false))
            .doOnSuccess(CachePutConsumer(source))
    }

    private class CachePutConsumer(private val source: MediaItem) : Consumer<Media> {
        override fun accept(t: Media) {
            cache.put(source.id, t)
        }
    }
}
