/*
 * Preloads media into a cache on a PreloadExecutor, keyed by a caller-chosen id. preload() clamps
 * the start and length, wraps them with the URI and a cache data source factory into a
 * DownloadSource, and hands it to the executor. remove, isPreloaded, pause and resume pass the id
 * or call straight to that same executor. The companion builds the pieces preload() needs, in this
 * order: createCache cleans the directory and opens a SimpleCache with a PreloadCacheEvictor, then
 * either factory builder wraps that cache with OfflineCache readers and writers.
 */
package com.naver.exoplayer.preloader

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.naver.exoplayer.cache.OfflineCache
import java.io.File

class PreLoader @JvmOverloads constructor(poolSize: Int = DEFAULT_POOL_SIZE) {

    /**
     * Assigned once in the init block below, so every call on this instance goes to the same
     * executor.
     */
    private val manager: PreloadExecutor
    
    fun remove(id: String) {
        manager.cancelTask(id)
    }

    fun preload(
        id: String,
        uri: Uri,
        position: Long,
        duration: Long,
        cacheDataSourceFactory: CacheDataSource.Factory
    ) {
        // Example: position -500 becomes 0. Duration -1 becomes 0, but Long.MIN_VALUE is kept as
        // the marker for "no end" (see clampLengthOrUnset).
        val source = DownloadSource(
            id,
            uri,
            clampNonNegative(position),
            clampLengthOrUnset(duration),
            cacheDataSourceFactory
        )
        manager.execute(source)
    }

    fun isPreloaded(id: String): Boolean {
        return manager.containsTask(id)
    }

    fun pause() {
        manager.pause()
    }

    fun resume() {
        manager.resume()
    }

    private fun clampLengthOrUnset(length: Long): Long {
        // Long.MIN_VALUE passes through unchanged; HlsDownloader.create reads it as an open-ended
        // clip instead of a zero-length one.
        if (length == Long.MIN_VALUE) {
            return Long.MIN_VALUE
        }
        return clampNonNegative(length)
    }

    private fun clampNonNegative(value: Long): Long {
        return if (value < 0L) 0L else value
    }

    /**
     * Each createDataSource() call builds fresh upstream and cache-read sources. It also builds a
     * new sink when cacheWriteFactory is set; with a null sink the CacheDataSource only reads from
     * the cache and never writes to it.
     */
    private class CacheDataSourceFactory(
        private val cache: Cache,
        private val upstreamFactory: DataSource.Factory,
        private val cacheReadDataSourceFactory: DataSource.Factory,
        private val cacheWriteFactory: DataSink.Factory?,
        private val flags: Int,
        private val eventListener: CacheDataSource.EventListener?,
        private val cacheKeyFactory: CacheKeyFactory
    ) : DataSource.Factory {
        
        override fun createDataSource(): DataSource {
            return CacheDataSource(
                cache,
                upstreamFactory.createDataSource(),
                cacheReadDataSourceFactory.createDataSource(),
                cacheWriteFactory?.createDataSink(),
                flags,
                eventListener,
                cacheKeyFactory
            )
        }
    }

    init {
        manager = PreloadExecutor(poolSize)
    }

    class CacheEventListener internal constructor() : CacheDataSource.EventListener {
        override fun onCacheIgnored(reason: Int) {
            // Any reason other than CACHE_IGNORED_REASON_ERROR is logged as UNSET_LENGTH.
            Log.v(tag,
                "cache ignored: reason=" + if (reason == CacheDataSource.CACHE_IGNORED_REASON_ERROR) {
                    "ERROR"
                } else {
                    "UNSET_LENGTH"
                }
            )
        }

        override fun onCachedBytesRead(cacheSizeBytes: Long, cachedBytesRead: Long) {
            Log.v(tag, "read from cache: $cachedBytesRead (cache-size=$cacheSizeBytes)")
        }

    }

    companion object {

        /**
         * A compile-time constant; while it is false, eventListener yields null and no
         * CacheEventListener is created.
         */
        const val DEBUG: Boolean = false

        private const val DEFAULT_POOL_SIZE: Int = 2

        val tag: String = "PreLoader." + PreLoader::class.java.simpleName

        /**
         * CacheDirCleaner runs on the directory before SimpleCache opens it. maxCacheSize,
         * minCacheSize and the optional predicate go only to PreloadCacheEvictor.
         */
        fun createCache(
            context: Context,
            cacheDir: File,
            maxCacheSize: Long,
            minCacheSize: Long,
            predicate: (() -> Unit)? = null
        ): Cache {
            CacheDirCleaner.cleanOldCache(cacheDir)
            return SimpleCache(
                cacheDir, PreloadCacheEvictor(
                    maxCacheSize,
                    minCacheSize,
                    predicate
                ),
                OfflineCache.getDatabaseProvider(context)
            )
        }

        /**
         * When encrypted is false the write sink is null, so the resulting sources read from the
         * cache but do not add to it. cacheSize only matters when encrypted is true.
         */
        fun createCacheDataSourceFactory(
            cache: Cache,
            upstreamFactory: DataSource.Factory,
            id: String,
            encrypted: Boolean = true,
            cacheSize: Long = 5242880L,
            flags: Int = CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
        ): DataSource.Factory = CacheDataSourceFactory(
            cache,
            upstreamFactory,
            OfflineCache.defaultCryptoFactory(),
            if (encrypted) {
                OfflineCache.encryptedCacheSourceFactory(cache, cacheSize)
            } else null,
            flags,
            eventListener,
            OfflineCache.cacheKeyFactory(id)
        )

        /**
         * Unlike createCacheDataSourceFactory, this always sets the encrypted write sink and sets
         * no flags or event listener, so the builder's defaults apply to those. This is the kind
         * of factory preload() accepts.
         */
        fun buildCacheDataSourceFactory(
            cache: Cache,
            upstreamFactory: DataSource.Factory,
            id: String,
            cacheSize: Long = 5242880L
        ): CacheDataSource.Factory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheKeyFactory(OfflineCache.cacheKeyFactory(id))
            .setCacheWriteDataSinkFactory(OfflineCache.encryptedCacheSourceFactory(cache, cacheSize)) 
            .setCacheReadDataSourceFactory(OfflineCache.defaultCryptoFactory())

        // A logging listener is attached only in debug builds.
        private val eventListener: CacheDataSource.EventListener?
        get() {
            // A getter, not a stored value, so each access creates a new listener when DEBUG is
            // on.
            return if (DEBUG) CacheEventListener() else null
        }

        
        
    }
}
