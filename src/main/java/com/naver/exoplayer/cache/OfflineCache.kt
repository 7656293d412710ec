/*
 * Lays out the offline storage folders and keeps one shared, encrypted ExoPlayer download cache.
 * Every path sits under an offline folder in the app's external files directory, or in internal
 * files when that is unavailable, with file names taken from toNameUUID of an id or URI. getCache
 * and getDatabaseProvider create their singletons lazily. createCacheDataSourceFactory wires that
 * cache to AES sinks for writing, CryptoSourceFactory for reading and a per-content key factory.
 * The OfflineCache object only forwards to these top-level functions for callers that use the
 * object name.
 */
package com.naver.exoplayer.cache

import com.naver.zentemex.security.toNameUUID
import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSink
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.crypto.AesCipherDataSink
import com.naver.exoplayer.preloader.CacheKeyResolver
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.player.Player
import java.io.File

/**
 * Set at most once by getDatabaseProvider; volatile so the unlocked first read sees a provider
 * published by another thread.
 */
@Volatile
private var databaseProvider: DatabaseProvider? = null

/**
 * The single SimpleCache kept for the process, set by getCache; only one instance is kept because
 * SimpleCache locks its folder and a second instance on the same folder fails.
 */
@Volatile
private var cache: Cache? = null

private val databaseLock = Any()
private val cacheLock = Any()

private const val OFFLINE_DIR = "zentemex_offline"
private const val DEFAULT_CACHE_DIR = "default"
private const val AUDIO_DIR = "audio"
private const val NCG_DIR = "ncg"
private const val SHLS_DIR = "shls"
private const val COVER_DIR = "cover"
private const val SUBTITLES_DIR = "subtitles"
private const val NCG_EXT = "ncg"
private const val ZIP_EXT = "zip"

fun audioFile(context: Context, audioId: String): File {
    // getExternalFilesDir returns null when shared storage is unavailable, so files fall back to
    // internal storage; mkdirs results are ignored, so a failure only shows when the file is used.
    val offlineDir = File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR).also { it.mkdirs() }
    val audioDir = File(offlineDir, AUDIO_DIR).also { it.mkdirs() }
    return File(audioDir, audioId.toNameUUID().toString())
}

fun protectedFile(context: Context, protectionSystem: DrmSystem, id: String): File {
    val offlineDir = File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR).also { it.mkdirs() }
    // Example: SECURE_VOD gives offline/shls/<uuid>.zip and NCG gives offline/ncg/<uuid>.ncg.
    val (dir, ext) = when (protectionSystem) {
        DrmSystem.SECURE_VOD -> File(offlineDir, SHLS_DIR) to ZIP_EXT
        DrmSystem.NCG -> File(offlineDir, NCG_DIR) to NCG_EXT
        else -> {
            // Any other system, such as the Widevine licence used by licenseDir, returns from here
            // with a bare name directly in the offline folder, so no subfolder or extension is
            // added.
            return File(offlineDir, id.toNameUUID().toString())
        }
    }
    dir.mkdirs()
    return File(dir, "${id.toNameUUID()}.$ext")
}

fun coverDir(context: Context): File {
    val offlineDir = File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR).also { it.mkdirs() }
    return File(offlineDir, COVER_DIR).apply { mkdirs() }
}

fun coverFile(context: Context, id: String): File {
    return File(coverDir(context), id.toNameUUID().toString())
}

/**
 * Files of one content share that content's folder under subtitles and are named from the whole
 * remote URI string, query included.
 */
fun remoteFile(context: Context, id: String, remoteUri: Uri): File {
    val dir = contentDir(context, id)
    return File(dir, remoteUri.toString().toNameUUID().toString())
}

fun subtitlesDir(context: Context): File {
    val offlineDir = File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR).also { it.mkdirs() }
    return File(offlineDir, SUBTITLES_DIR).apply { mkdirs() }
}

fun contentDir(context: Context, id: String): File {
    return File(subtitlesDir(context), id.toNameUUID().toString()).apply { mkdirs() }
}


/**
 * Double-checked locking: the fast path skips the lock once a provider exists, and the check
 * inside the lock stops two threads from each building one; the first caller's context is the one
 * kept.
 */
fun getDatabaseProvider(context: Context): DatabaseProvider {
    return databaseProvider ?: synchronized(databaseLock) {
        databaseProvider ?: StandaloneDatabaseProvider(context).also {
            databaseProvider = it
        }
    }
}

/**
 * Same double-checked pattern as getDatabaseProvider. The cache uses the default folder, shares
 * the database provider, and uses NoOpCacheEvictor, so nothing is evicted automatically and the
 * folder grows until entries are removed.
 */
fun getCache(context: Context): Cache {
    return cache ?: synchronized(cacheLock) {
        val offlineDir = File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR)
        cache ?: run {
            // This return leaves getCache itself, not just the run block, handing back the new
            // instance after storing it.
            return SimpleCache(
                File(offlineDir, DEFAULT_CACHE_DIR),
                NoOpCacheEvictor(),
                getDatabaseProvider(context)
            ).also {
                cache = it
            }
        }
    }
}

/**
 * Size of the scratch buffer each AES cipher sink uses while encrypting writes.
 */
private const val BUFFER_SIZE = 10 * 1024 // 10k

/**
 * Keys come from CacheKeyResolver.resolveSpecKey, so entries are keyed by their URI path tagged
 * with this id.
 */
fun cacheKeyFactory(id: String) = CacheKeyFactory {
    CacheKeyResolver.resolveSpecKey(it, id)
}

/**
 * Each sink encrypts with the player's secret key before CacheDataSink writes; length is the
 * CacheDataSink fragment size, 5 MiB by default.
 */
fun encryptedCacheSourceFactory(cache: Cache, length: Long = 5 * 1024 * 1024L) =
        DataSink.Factory {
            CacheDataSink(cache, length)
                    .let {
                        AesCipherDataSink(
                                Player.player.contextHelper.secretKey,
                                it,
                                ByteArray(BUFFER_SIZE)
                        )
                    }
        }

fun createCacheDataSourceFactory(
    id: String,
    upstreamDataSourceFactory: DataSource.Factory?
): CacheDataSource.Factory {
    return CacheDataSource.Factory().apply {
        val simpleCache = getCache(Player.player.context)
        setCache(simpleCache)
        // Reads must decrypt with the same secret key the write sink encrypts with, or cached
        // bytes come back unreadable.
        setCacheReadDataSourceFactory(
            defaultCryptoFactory()
        )
        // A fragment size of -1 (C.LENGTH_UNSET) keeps each cached span in one file instead of
        // splitting it every 5 MiB.
        setCacheWriteDataSinkFactory(encryptedCacheSourceFactory(simpleCache, -1))
        setCacheKeyFactory(cacheKeyFactory(id))
        // With a null upstream factory the CacheDataSource can serve only data already in the
        // cache.
        setUpstreamDataSourceFactory(upstreamDataSourceFactory)
    }
}

fun defaultCryptoFactory(): DataSource.Factory = CryptoSourceFactory

/**
 * The functions of this file under the object name callers use.
 */
object OfflineCache {
    fun audioFile(context: Context, audioId: String): File = com.naver.exoplayer.cache.audioFile(context, audioId)

    fun protectedFile(context: Context, protectionSystem: DrmSystem, id: String): File =
        com.naver.exoplayer.cache.protectedFile(context, protectionSystem, id)

    fun remoteFile(context: Context, id: String, remoteUri: Uri): File = com.naver.exoplayer.cache.remoteFile(context, id, remoteUri)

    fun contentDir(context: Context, id: String): File = com.naver.exoplayer.cache.contentDir(context, id)

    /** Where the Widevine licence of a download is kept (see [protectedFile]). */
    fun licenseDir(context: Context, id: String): File = protectedFile(context, DrmSystem.WIDEVINE, id)

    /** The folder of the shared download cache (see [getCache]). */
    fun cacheRootDir(context: Context): File =
        File(File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR), DEFAULT_CACHE_DIR)

    /** The offline folder, which holds the Widevine licences and the NCG and SHLS licence folders. */
    fun licenseRootDir(context: Context): File = File(context.getExternalFilesDir(null) ?: context.filesDir, OFFLINE_DIR)

    fun getDatabaseProvider(context: Context): DatabaseProvider = com.naver.exoplayer.cache.getDatabaseProvider(context)

    /**
     * Alias of getDatabaseProvider; both return the same instance.
     */
    fun databaseProvider(context: Context): DatabaseProvider = getDatabaseProvider(context)

    fun getCache(context: Context): Cache = com.naver.exoplayer.cache.getCache(context)

    fun cacheKeyFactory(id: String): CacheKeyFactory = com.naver.exoplayer.cache.cacheKeyFactory(id)

    @JvmOverloads
    fun encryptedCacheSourceFactory(cache: Cache, length: Long = 5 * 1024 * 1024L): DataSink.Factory =
        com.naver.exoplayer.cache.encryptedCacheSourceFactory(cache, length)

    fun createCacheDataSourceFactory(id: String, upstreamDataSourceFactory: DataSource.Factory?): CacheDataSource.Factory =
        com.naver.exoplayer.cache.createCacheDataSourceFactory(id, upstreamDataSourceFactory)

    fun defaultCryptoFactory(): DataSource.Factory = com.naver.exoplayer.cache.defaultCryptoFactory()
}
