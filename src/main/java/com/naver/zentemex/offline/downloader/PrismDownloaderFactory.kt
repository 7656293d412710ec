/*
 * Builds the Downloader for each DownloadRequest. createDownloader parses the request's
 * DownloadMeta, makes a network data source factory wrapped by the offline cache, and builds a
 * MediaItem from the request fields. It then picks a downloader by the meta's type, or by one
 * inferred from the URI. DASH, HLS and progressive use ExoPlayer's downloaders on the shared
 * preload executor. The other three types are created by reflection from constructors loaded once,
 * and a failure there yields a FailingDownloader.
 */
package com.naver.zentemex.offline.downloader

import android.net.Uri
import androidx.collection.ArrayMap
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.DownloaderFactory
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.dash.offline.DashDownloader
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.DataSource
import com.naver.exoplayer.cache.OfflineCache
import com.naver.exoplayer.preloader.PreloadExecutor
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.SourceType
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.offline.DownloadType
import com.naver.zentemex.offline.toDownloadType
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.upstream.buildSourceFactory
import java.lang.reflect.Constructor

class PrismDownloaderFactory : DownloaderFactory {
    override fun createDownloader(request: DownloadRequest): Downloader {
        // Parsing may give null; each later use of the meta is null-guarded, and the type then
        // comes from the URI.
        val downloadMeta = DownloadMeta.parse(request.data)

        val dataSourceFactory: DataSource.Factory = createDataSourceFactory(
            cacheKey = request.id,
            uri = request.uri,
            protection = downloadMeta?.peekSecureParameters(),
            contentProtections = downloadMeta?.peekContentProtections()
        )

        // The network factory becomes the upstream of a cache data source factory created for this
        // request id.
        val cacheDataSourceFactory = OfflineCache.createCacheDataSourceFactory(
            id = request.id,
            upstreamDataSourceFactory = dataSourceFactory
        )

        val mediaItem = MediaItem.Builder()
            .setMediaId(request.id)
            .setUri(request.uri)
            .setCustomCacheKey(request.customCacheKey)
            .setMimeType(request.mimeType)
            .setStreamKeys(request.streamKeys)
            .setDrmKeySetId(request.keySetId)
            .apply {
                // The title is only set when a meta exists; without one the media item has no
                // metadata title.
                downloadMeta?.let {
                    setMediaMetadata(MediaMetadata.Builder().setTitle(it.peekTitle()).build())
                }
            }
            .build()


        val downloadType = downloadMeta?.peekDownloadType() ?: SourceType.fromUri(request.uri).toDownloadType()
        return when (downloadType) {
            DownloadType.DASH -> DashDownloader(
                /* mediaItem = */ mediaItem,
                /* cacheDataSourceFactory = */ cacheDataSourceFactory,
                /* executorSupplier = */ PreloadExecutor.sharedExecutor
            )
            DownloadType.HLS -> HlsDownloader(
                /* mediaItem = */ mediaItem,
                /* cacheDataSourceFactory = */ cacheDataSourceFactory,
                /* executorSupplier = */ PreloadExecutor.sharedExecutor
            )
            DownloadType.PROGRESSIVE -> ProgressiveDownloader(
                /* mediaItem = */ mediaItem,
                /* cacheDataSourceFactory = */ cacheDataSourceFactory,
                /* executorSupplier = */ PreloadExecutor.sharedExecutor
            )
            // A missing map entry, a null meta or a throwing constructor all reach getOrElse, so
            // the error surfaces when download runs rather than while the download manager creates
            // the downloader.
            DownloadType.AUDIO_CLOUD, DownloadType.SHLS, DownloadType.NCG -> runCatching {
                downloaderConstructors[downloadType]!!
                    .newInstance(mediaItem, downloadMeta) as Downloader
            }.getOrElse {
                "Failed to instantiate downloader for download type: $downloadType".run {
                    FailingDownloader(IllegalStateException(this, it))
                }
            }
        }
    }


    /**
     * Holds a creation error until download is called, so it is reported like any other download
     * failure; cancel and remove have nothing to undo.
     */
    private class FailingDownloader(private val throwable: Throwable) : Downloader {
        constructor(message: String): this (IllegalStateException(message))

        override fun remove() = Unit
        override fun cancel() = Unit
        override fun download(listener: Downloader.ProgressListener?) {
            throw throwable
        }
    }

    /**
     * The meta's secure parameters become query parameters, its content protections pass through,
     * and the request id serves as the cache key.
     */
    private fun createDataSourceFactory(
        cacheKey: String,
        uri: Uri,
        protection: Map<String, String>?,
        contentProtections: List<ContentProtection>?,
    ): DataSource.Factory = buildSourceFactory(
        context = Player.player.context,
        bandwidthMeter = null,
        queryParams = protection,
        cacheKey = cacheKey,
        allowsRead = true,
        contentProtections = contentProtections
    )

    companion object {

        private const val NCG_DOWNLOADER_CLASS_NAME = "com.naver.zentemex.drm.ncg.NcgDownloader"

        private const val SHLS_DOWNLOADER_CLASS_NAME = "com.naver.zentemex.offline.downloader.SecureHlsDownloader"

        private const val FILE_DOWNLOADER_CLASS_NAME = "com.naver.zentemex.offline.downloader.FileDownloader"

        // Initialized on the first reflective request; if the initializer throws, Kotlin's lazy
        // runs it again on the next access.
        private val downloaderConstructors by lazy { loadConstructors() }

        // A ClassNotFoundException only leaves that type out of the map, and createDownloader then
        // returns a FailingDownloader for it.
        private fun loadConstructors(): Map<DownloadType, Constructor<out Downloader>> {
            return ArrayMap<DownloadType, Constructor<out Downloader>>().also { map ->
                try {
                    map[DownloadType.AUDIO_CLOUD] = Class.forName(FILE_DOWNLOADER_CLASS_NAME)
                        .createConstructor()
                } catch (ignore: ClassNotFoundException) {
                }

                try {
                    map[DownloadType.NCG] = Class.forName(NCG_DOWNLOADER_CLASS_NAME)
                        .createConstructor()
                } catch (ignore: ClassNotFoundException) {
                }

                try {
                    map[DownloadType.SHLS] = SecureHlsDownloader::class.java
                        .createConstructor()
                } catch (ignore: ClassNotFoundException) {
                }
            }
        }

        // The class must be a Downloader, since asSubclass throws ClassCastException otherwise,
        // and must have a public (MediaItem, DownloadMeta) constructor; a missing one becomes an
        // IllegalStateException.
        private fun Class<*>.createConstructor(): Constructor<out Downloader> {
            try {
                return asSubclass(Downloader::class.java).getConstructor(
                    /* parameterTypes = */ MediaItem::class.java,
                    /* ...parameterTypes = */ DownloadMeta::class.java
                )
            } catch (exception: NoSuchMethodException) {
                throw IllegalStateException("Downloader constructor missing", exception)
            }
        }
    }
}
