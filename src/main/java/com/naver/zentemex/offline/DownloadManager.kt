package com.naver.zentemex.offline

import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.naver.exoplayer.cache.OfflineCache
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaLoader
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.offline.downloader.FileDownloader
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.VideoQualitySelector
import com.naver.zentemex.player.exocompat.ExtendedRenderersFactory
import com.naver.zentemex.player.exocompat.FeatureCodecSelector
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.buildDataSourceFactory
import com.naver.zentemex.security.parseSecureHlsDownloadUri
import com.naver.zentemex.utils.toFileUri
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException
import java.util.concurrent.Callable
import com.naver.zentemex.offline.DownloadManager as ExoDownloadManager

object DownloadManager {

    object DownloadServiceClassProvider : () -> Class<out PrismDownloadService> {
        override fun invoke(): Class<out PrismDownloadService> = findServiceClass()
    }

    object DownloadManagerProvider : () -> ExoDownloadManager {
        override fun invoke(): ExoDownloadManager = createDownloadManager()
    }

    class DownloadMediaCallable(
        private val params: OfflineConfig,
        private val loader: MediaLoader,
        private val mediaItem: MediaItem
    ) : Callable<String?> {
        override fun call(): String? {
            val limit = params.limit
            if (limit > 0L) {
                checkAvailableSpace(limit)
            }
            // The cast happens after the space check, so a non-video config still triggers
            // checkAvailableSpace before failing.
            val videoDownloadParams = (params as? VideoDownloadParams) ?: error("'params' must be 'VideoDownloadParams'.")
            val prism = loader.load(mediaItem).blockingGet()
            // Ads and live streams have no stable id to key a download on, so they are rejected
            // here instead of producing a request with a null id.
            val mediaId = (if (prism.isAd || prism.isLive) {
                null
            } else {
                prism.mediaMeta.id
            }) ?: throw IllegalArgumentException("Failed to get mediaId from Media. id: ${prism.mediaMeta.id}, isAd: ${prism.isAd}, isLive: ${prism.isLive}")

            val subtitles = prism.mediaTexts?.map { text ->
                val uri = text.uriValue ?: return@map text
                OfflineCache.remoteFile(context, mediaId, uri).let { cacheFile ->
                    val downloader = FileDownloader(uri, cacheFile)
                    runCatching {
                        // Any stale cached copy is removed first so a partial file from an earlier
                        // attempt is never reused as the subtitle.
                        downloader.remove()
                        downloader.download(null)
                    }.let { result ->
                        // On failure the subtitle keeps pointing at its remote source.
                        result.exceptionOrNull()
                            ?.also { e ->
                                Logger2.warnWithThrowable(
                                    "DownloadManager",
                                    "Failed to download subtitles.",
                                    e
                                )
                            }
                            ?.let { text }
                            ?: text.copy(uri = cacheFile.toFileUri())
                    }
                }
            }

            val stream = prism.mediaStreamSets.firstOrNull()?.mediaStreamList.orEmpty()
                .let {
                    VideoQualitySelector.selectMediaStream(
                        it,
                        videoDownloadParams.preferredResolution,
                        VideoQualitySelector.SelectionPolicy.DEFAULT_HIGH
                    )
                }

            val httpFactory = buildDataSourceFactory(Player.player)
            // Non-video tracks carry no resolution; 0 is stored in the meta for them.
            val resolution = (stream.track as? VideoTrack)?.resolution ?: 0
            val mediaSource = createMediaItem(
                stream,
                mediaId,
                prism.mediaMeta.sourceUrl
            )
            val helper = DownloadHelper.forMediaItem(
                context,
                mediaSource,
                ExtendedRenderersFactory(context).apply {
                    setMediaCodecSelector(FeatureCodecSelector(PlaybackFeature.ALL))
                },
                httpFactory
            )

            // The helper is released in finally even when prepare, track selection or license
            // fetching throws, and only a successful request reaches sendAddDownload.
            return try {
                // Blocks this thread until the helper finishes preparing; a prepare IOException is
                // rethrown here.
                helper.awaitPrepared()
                helper.selectAllTracks()
                // Uri.EMPTY stands in for a missing cover so createDownloadMeta always receives a
                // non-null Uri.
                val poster = prism.mediaResource.coverImage ?: Uri.EMPTY
                val coverImage = if (params.cacheCoverImage) {
                    cacheCoverImage(mediaId, poster)
                } else {
                    poster
                }
                val download = helper.getDownloadRequest(
                    mediaId,
                    createDownloadMeta(
                        mediaSource,
                        coverImage,
                        resolution,
                        params,
                        stream.secureParameters,
                        stream.contentProtections,
                        subtitles,
                        parseSecureHlsDownloadUri(stream.uri).second
                    ).toByteArray()
                )
                // With a license required, the request returned by attachDrmLicense is sent
                // instead of the plain one.
                if (videoDownloadParams.licenseRequired) {
                    attachDrmLicense(helper, download, stream.contentProtections)
                } else {
                    download
                }
            } finally {
                helper.release()
            }.let {
                // The final flag starts the service in the foreground so the download can run
                // while the app is in the background.
                DownloadService.sendAddDownload(
                    context,
                    serviceClass,
                    it,
                    true
                )
                // The returned id repeats the same ad/live check as mediaId, so it is null exactly
                // when no download was queued; in practice that branch is never reached because
                // mediaId would already have thrown.
                if (prism.isAd || prism.isLive) {
                    null
                } else {
                    prism.mediaMeta.id
                }
            }
        }
    }

    private class DownloadPrepareSubscriber(private val helper: DownloadHelper) :
        SingleOnSubscribe<Unit> {
        override fun subscribe(emitter: SingleEmitter<Unit>) {
            val callback = DownloadHelperCallback(emitter)
            helper.prepare(callback)
        }

        private class DownloadHelperCallback(
            private val emitter: SingleEmitter<Unit>
        ) : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                // The subscriber may have disposed while preparation ran; emitting after disposal
                // is skipped rather than delivered to nobody.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(Unit)
                }
            }

            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }

        }
    }

    class NotifyDownloadAddedAction(private val download: Download) :
        () -> Unit {
        override fun invoke() = notifyDownloadAdded()

        fun notifyDownloadAdded() {
            // The map is updated before listeners run so a listener that queries downloadsMap
            // already sees the new entry.
            downloadsMap.put(download.request.id, download)
            listeners.forEach {
                it.onDownloadAdded(download)
            }
        }
    }

    class NotifyDownloadRemovedAction(private val download: Download) :
        () -> Unit {
        override fun invoke() = notifyDownloadRemoved()

        fun notifyDownloadRemoved() {
            // Removal from the map precedes the callbacks, so listeners see the download as
            // already gone.
            downloadsMap.remove(download.request.id)
            listeners.forEach {
                it.onDownloadRemoved(download)
            }
        }
    }

    class NotifyDownloadFailedAction(
        private val download: Download,
        private val exception: Exception
    ) :
        () -> Unit {
        override fun invoke() = notifyDownloadFailed()

        fun notifyDownloadFailed() {
            // Failed downloads stay in the map with their failed state rather than being dropped.
            downloadsMap.put(download.request.id, download)
            listeners.forEach {
                it.onDownloadFailed(download, exception)
            }
        }
    }

    class NotifyDownloadsLoadedAction(private val downloads: Map<String, Download>) :
        () -> Unit {
        override fun invoke() = notifyDownloadsLoaded()

        fun notifyDownloadsLoaded() {
            // Unlike the other actions this one leaves downloadsMap unchanged and only forwards
            // the loaded map.
            listeners.forEach { it.onDownloadsLoaded(downloads) }
        }
    }

    class NotifyRequirementsChangedAction(
        private val requirementBits: Int,
        private val requirements: Requirements
    ) : () -> Unit {
        override fun invoke() = notifyRequirementsChanged()

        fun notifyRequirementsChanged() {
            // The requirement bits are stored in parallelDownloadsCounter before listeners are
            // told, so they read the new value.
            parallelDownloadsCounter.set(requirementBits)
            listeners.forEach {
                it.onRequirementsChanged(requirements, requirementBits)
            }
        }
    }

    class NotifyStatesChangedAction(
        private val previous: DownloadState,
        private val current: DownloadState
    ) : () -> Unit {
        override fun invoke() = notifyStatesChanged()

        fun notifyStatesChanged() {
            listeners.forEach {
                it.onStatesChanged(previous, current)
            }
        }
    }

    class ApplyRequirementsAction(private val requirementBits: Int) :
        () -> Unit {
        override fun invoke() = applyRequirements()

        fun applyRequirements() {
            // Requirements is built straight from the bit flags, so 0 means no requirement on
            // network, charging or idle state.
            val requirements = Requirements(requirementBits)
            downloadManager.setRequirements(requirements)
        }
    }
}
