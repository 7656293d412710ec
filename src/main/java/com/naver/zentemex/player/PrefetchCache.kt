/*
 * Manages one shared ExoPlayer disk cache and a PreLoader that fills it ahead of playback.
 * prefetch loads a MediaItem into Media on the io scheduler. prefetchMedia then picks a stream,
 * builds an upstream factory keyed by the content id, and asks the preloader to cache a window
 * from the start position. Each pending prefetch is held in a tag-keyed disposable set, so
 * cancelPreload can drop the subscription and the preload together. A counter of active users,
 * driven by acquire, release and PlayerCacheListener, pauses the preloader while players load and
 * resumes it once the count returns to zero. Size and directory settings apply only when the cache
 * is built, which getOrCreateCache does lazily and configure forces by dropping the old cache.
 */
package com.naver.zentemex.player

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.naver.exoplayer.preloader.CacheKeyResolver
import com.naver.exoplayer.preloader.PreLoader
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.player.upstream.buildSourceFactory
import com.naver.zentemex.utils.TaggedDisposables
import com.naver.zentemex.utils.io
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@Suppress("MemberVisibilityCanBePrivate", "unused")
object PrefetchCache {

    /**
     * 20 MiB, that is 20,971,520 bytes.
     */
    const val DEFAULT_PRELOAD_CACHE_BYTES = 20L * 1024 * 1024

    /**
     * 2 MiB, that is 2,097,152 bytes; createDataSourceFactory uses the current preloadChunkBytes
     * as the chunk size.
     */
    const val DEFAULT_PRELOAD_CHUNK_BYTES = 2L * 1024 * 1024

    /**
     * 100 MiB, that is 104,857,600 bytes.
     */
    const val DEFAULT_CACHE_BYTES = 100L * 1024 * 1024

    private val preloader = PreLoader()

    /**
     * Keyed by MediaItem id, so cancelPreload with the id that prefetch returned finds the pending
     * subscription.
     */
    private val disposables = TaggedDisposables()

    private val started = AtomicBoolean(false)

    /**
     * Counts acquire calls not yet matched by release; it is kept from going below zero by
     * release.
     */
    private val activeUsers = AtomicInteger(0)

    @JvmStatic
    var cacheDirectory: File? = null

    @JvmStatic
    var mainCacheBytes: Long = DEFAULT_CACHE_BYTES

    @JvmStatic
    var preloadCacheBytes: Long = DEFAULT_PRELOAD_CACHE_BYTES

    @JvmStatic
    var preloadChunkBytes: Long = DEFAULT_PRELOAD_CHUNK_BYTES

    /**
     * Volatile so the unlocked first read in getOrCreateCache sees a cache published by another
     * thread.
     */
    @Volatile
    var sharedCache: Cache? = null

    // 사전로딩에 사용할 재생 시간의 기본값
    val defaultPreloadDuration = (750000L / AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION).toLong()

    /**
     * Java-facing overloads that pass a no-op onLoaded callback.
     */
    @JvmOverloads
    @JvmStatic
    fun prefetch(
        context: Context,
        source: MediaItem,
        startPositionMs: Long = 0,
        resolution: Int = 0,
        contentLengthBytes: Long = 3000L,
        preloadDuration: Long = defaultPreloadDuration,
        rIs: List<RequestInterceptor>? = null,
    ): String? = prefetch(
        context = context,
        source = source,
        startPositionMs = startPositionMs,
        resolution = resolution,
        contentLengthBytes = contentLengthBytes,
        preloadDuration = preloadDuration,
        rIs = rIs
    ) { /* NO-OP */ }


    /**
     * Returns source.id at once, before the Media is loaded; onLoaded later receives the content
     * id, which prefetchMedia uses as the cache key.
     */
    @VisibleForTesting
    fun prefetch(
        context: Context,
        source: MediaItem,
        startPositionMs: Long = 0,
        resolution: Int = 0,
        contentLengthBytes: Long = 3000L,
        preloadDuration: Long = defaultPreloadDuration,
        rIs: List<RequestInterceptor>? = null,
        onLoaded: (key: String) -> Unit
    ): String? {

        val cacheDisposable = CacheDisposable()

        val key = source.id

        // apply runs first, so the subscription exists before the holder is registered under its
        // tag.
        disposables.put(key, cacheDisposable.apply {
            disposable =
                Player.player.stateStore
                    .load(source)
                    .io()
                    .subscribe(MediaPreloadConsumer(context, startPositionMs, resolution, contentLengthBytes, preloadDuration, rIs, this, key, onLoaded), IgnoreErrorConsumer)
        })

        return key
    }

    /**
     * Runs synchronously on the caller's thread and creates the shared cache on first use; it
     * returns null, doing nothing, when the media has no content id.
     */
    @JvmStatic
    @JvmOverloads
    fun prefetchMedia(
        context: Context,
        media: Media,
        startPositionMs: Long = 0,
        resolution: Int = 0,
        contentLengthBytes: Long = 3000L,
        preloadDuration: Long = defaultPreloadDuration,
        rIs: List<RequestInterceptor>? = null,
    ): String? {
        // 컨텐츠가 캐시에 저장될 고유한 값
        val key = media.mediaMeta.contentId ?: return null

        // The application context is what reaches the shared cache and the source factory built
        // below.
        val appContext = context.applicationContext

        // The stream picked for the requested resolution supplies the uri, its secure query
        // parameters and its content protections.
        val stream = VideoQualitySelector.selectStream(media.mediaStreams, resolution)

        val preferredUpstreamFactory = buildSourceFactory(
            context = appContext,
            bandwidthMeter = null,
            queryParams = stream.secureParameters,
            preferredHeight = resolution,
            cacheKey = key,
            requestInterceptors = rIs,
            contentProtections = stream.contentProtections,
            userData = media.extras.toMap()
        )

        // Caches preloadDuration from startPositionMs under key through a factory bound to the
        // shared cache and limited to mainCacheBytes.
        preloader.preload(
            id = key,
            uri = stream.uri,
            position = startPositionMs,
            duration = preloadDuration,
            cacheDataSourceFactory = PreLoader.buildCacheDataSourceFactory(
                cache = getOrCreateCache(appContext),
                upstreamFactory = preferredUpstreamFactory,
                id = key,
                cacheSize = mainCacheBytes,
            )
        )

        return key
    }

    /**
     * Drops load errors, so a failed Media load leaves no preload behind.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) = Unit
    }

    /**
     * Ties one prefetch's load subscription to its later preload; cacheKey is set only once the
     * Media has loaded and prefetchMedia succeeded.
     */
    private class CacheDisposable : Disposable {
        var disposable: Disposable? = null
        var cacheKey: String? = null
        private val disposed: AtomicBoolean = AtomicBoolean(false)

        override fun dispose() {
            // The compare-and-set lets only the first dispose call cancel anything; before
            // loading, cacheKey is null and only the subscription is disposed.
            if (disposed.compareAndSet(false, true)) {
                disposable?.dispose()
                cacheKey?.run { cancelPreload(this) }
            }
        }

        override fun isDisposed(): Boolean {
            return disposed.get()
        }
    }

    /**
     * Carries prefetch's arguments over to prefetchMedia once stateStore delivers the Media.
     */
    private class MediaPreloadConsumer(
        private val context: Context,
        private val startPositionMs: Long,
        private val resolution: Int,
        private val contentLengthBytes: Long,
        private val preloadDuration: Long,
        private val rIs: List<RequestInterceptor>?,
        private val cacheDisposable: CacheDisposable,
        private val key: String,
        private val onLoaded: (String) -> Unit
    ) : Consumer<Media> {

        override fun accept(media: Media) {
            // prefetchMedia returns null when the media has no content id, and then nothing is
            // recorded and onLoaded is not called.
            prefetchMedia(context, media, startPositionMs, resolution, contentLengthBytes, preloadDuration, rIs)?.also {
                cacheDisposable.cacheKey = it
                onLoaded(it)
            }
        }

    }

    /**
     * Only the first call after a stop pauses the preloader; repeated calls do nothing.
     */
    @JvmStatic
    fun start() {
        if (!started.getAndSet(true)) {
            preloader.pause()
        }
    }

    /**
     * Resumes only if start was in effect and no acquire is outstanding, so a playing user keeps
     * the preloader paused.
     */
    @JvmStatic
    fun stop() {
        if (started.getAndSet(false) && activeUsers.get() == 0) {
            preloader.resume()
        }
    }

    /**
     * Disposes any pending prefetch registered under this tag and removes the preload with the
     * same id from the preloader.
     */
    @JvmStatic
    fun cancelPreload(id: String) {
        disposables.removeByTag(id)
        preloader.remove(id)
    }

    /**
     * Deletes files only; sharedCache is left as it is.
     */
    @JvmStatic
    fun deleteCacheDirectory(context: Context) {
        resolveCacheDirectory(context).deleteRecursively()
    }

    @JvmStatic
    @Synchronized
    fun removeCacheEntries(id: String) {

        // Nothing is cached before the cache exists, so there is nothing to remove.
        val cache = sharedCache ?: return

        val cacheKeys = cache.keys
        val cacheKeysToRemove = mutableListOf<String>()

        // Matches by parsed content id, so every cache key derived from one content id is removed.
        cacheKeys.forEach {
            if (CacheKeyResolver.parseContentId(it) == id) {
                cacheKeysToRemove.add(it)
            }
        }

        // Keys are collected first so spans are not removed while the key set is still being
        // iterated.
        cacheKeysToRemove.forEach { cacheKey ->
            cache.getCachedSpans(cacheKey).forEach {
                cache.removeSpan(it)
            }
        }

    }

    /**
     * Releases the current cache and builds a new one with these settings; onCreated runs when
     * that new cache is created here.
     */
    @JvmStatic
    fun configure(
        context: Context,
        directory: File? = null,
        mainCacheBytes: Long = DEFAULT_CACHE_BYTES,
        preloadCacheBytes: Long = DEFAULT_PRELOAD_CACHE_BYTES,
        preloadChunkBytes: Long = DEFAULT_PRELOAD_CHUNK_BYTES,
        onCreated: (() -> Unit)? = null
    ) {
        // 기존 설정 초기화
        sharedCache?.run {
            release()
        }
        // Clearing sharedCache makes getOrCreateCache build a new cache with the new sizes instead
        // of returning the old one.
        sharedCache = null

        cacheDirectory = directory
        this.mainCacheBytes = mainCacheBytes
        this.preloadCacheBytes = preloadCacheBytes
        this.preloadChunkBytes = preloadChunkBytes
        // Cache 생성
        getOrCreateCache(context, onCreated)
    }


    @JvmStatic
    @Synchronized
    fun isCached(cacheKey: String): Boolean {
        // Checks only the first byte of the key, so a partly cached entry counts as cached; false
        // when no cache exists yet.
        return sharedCache?.isCached(cacheKey, 0, 1) ?: false
    }

    /**
     * Wraps upstreamFactory with the shared cache; writeToCache is passed to
     * PreLoader.createCacheDataSourceFactory.
     */
    fun createDataSourceFactory(
        context: Context,
        id: String,
        upstreamFactory: DataSource.Factory,
        writeToCache: Boolean = true
    ): DataSource.Factory {
        val cache = getOrCreateCache(context)
        return PreLoader.createCacheDataSourceFactory(cache, upstreamFactory, id, writeToCache, preloadChunkBytes)
    }

    /**
     * The preloading flag pairs each listener's acquire with at most one release, however often a
     * state repeats.
     */
    class PlayerCacheListener : PlayerEventListener {
        private var preloading = false

        private fun startPreload() {
            if (!preloading) {
                preloading = true

                acquire()
            }
        }

        private fun stopPreload() {
            if (preloading) {
                preloading = false

                release()
            }
        }

        /**
         * LOADING, INITIAL_BUFFERING and BUFFERING pause the preloader through acquire; any other
         * state releases it.
         */
        override fun onStateChanged(state: Player.PlayerState) {
            when (state) {
                Player.PlayerState.LOADING,
                Player.PlayerState.INITIAL_BUFFERING,
                Player.PlayerState.BUFFERING -> startPreload()

                else -> stopPreload()
            }
        }
    }

    /**
     * Double-checked locking: the unlocked read skips the monitor once the cache exists, and the
     * locked re-read stops two threads creating two caches.
     */
    @VisibleForTesting
    internal fun getOrCreateCache(context: Context, onCreated: (() -> Unit)? = null): Cache {
        var cache = sharedCache
        // onCreated runs only when the cache is created.
        if (cache == null) {
            synchronized(PrefetchCache) {
                cache = sharedCache
                if (cache == null) {
                    cache = PreLoader.createCache(context, resolveCacheDirectory(context), mainCacheBytes, preloadCacheBytes, onCreated)
                    sharedCache = cache
                }
            }
        }
        return cache!!
    }

    /**
     * Only the 0-to-1 step pauses; a second acquire just raises the count to 2.
     */
    fun acquire() {
        if (activeUsers.getAndIncrement() == 0) {
            preloader.pause()
        }
    }

    fun release() {
        // With two acquires the first release leaves 1 and the second reaches 0 and resumes; a
        // further release finds 0, resumes again and leaves the count at 0.
        if (activeUsers.get() == 0 || activeUsers.decrementAndGet() == 0) {
            preloader.resume()
        }
    }

    /**
     * A configured directory wins; otherwise the zentemex_cache folder under the app's cache dir
     * is used.
     */
    private fun resolveCacheDirectory(context: Context): File {
        return cacheDirectory ?: File(context.cacheDir, "zentemex_cache")
    }
}
