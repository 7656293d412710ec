/*
 * Queues an audio download with the download service and emits the audio id used as the request
 * id. Two paths do this: the deprecated one fetches an audio manifest with a blocking call inside
 * a callable, and the token path parses a download token on the IO scheduler and delivers its
 * result on the UI scheduler. Both paths build a DownloadMeta with the target file, title, cover
 * image and DRM data, serialize it into the request data and send it with sendAddDownload.
 */
package com.naver.zentemex.offline

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.naver.exoplayer.cache.OfflineCache
import com.naver.zentemex.AudioPlayRequest
import com.naver.zentemex.AudioPlatformSource
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.audioplatform.AudioCloud2
import com.naver.zentemex.api.requestAudioManifest
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.createError
import com.naver.zentemex.utils.observeOnIo
import com.naver.zentemex.utils.observeOnUi
import com.naver.zentemex.utils.takeIfNotEmpty
import androidx.core.net.toUri
import io.reactivex.Single
import java.util.concurrent.Callable

/** 오디오 다운로드 */
fun DownloadManager.downloadAudioSource(
    audioSource: AudioPlatformSource,
    params: OfflineAudioCloudParams
): Single<String> = downloadAudioToken(
    this,
    audioSource.id,
    audioSource.title,
    audioSource.coverUrl,
    audioSource.apiStage,
    params
)

/** 오디오 다운로드 (Legacy) */
@Deprecated("AudioCloud 2.0 사용.")
fun DownloadManager.downloadAudioSourceLegacy(
    audioSource: AudioPlatformSource,
    params: LegacyAudioSourceDownloadParams
): Single<String> = Single.fromCallable(Callable<String> {
    // The space check runs only for a positive percentage, so zero or a negative value skips it.
    if (params.minStorageSpacePercentage > 0) {
        checkAvailableSpace(params.minStorageSpacePercentage)
    }
    // blockingGet runs the manifest request on whatever thread subscribes to this Single, and a
    // failure becomes the Single's error.
    val manifest = requestAudioManifest(
        audioSource.id,
        params.baseUri,
        params.hmac,
        audioSource.partnerKey,
        params.kbps,
        params.extra,
        params.requestHeaders,
        download = true,
        drm = audioSource.drm
    ).blockingGet()
    // A DRM source downloads from the DRM CDN url, and any other source from the progressive url.
    // A missing url becomes Uri.EMPTY, which the next line rejects with the server's message.
    val uri = if (audioSource.drm) {
        manifest.result?.drm?.cdnUrl?.toUri() ?: Uri.EMPTY
    } else {
        manifest.result?.progressive?.url?.toUri() ?: Uri.EMPTY
    }
    if (uri == Uri.EMPTY) error("Failed to get download uri. ${manifest.message}")

    val audioFile = OfflineCache.audioFile(context, audioSource.id)

    val cacheTitle = audioSource.title?.takeIfNotEmpty()
    // With downloadCoverImage set, the uri returned by cacheCoverImage is stored. Otherwise the
    // remote cover url is kept, and an absent cover becomes Uri.EMPTY.
    val cacheImageUri = if (params.downloadCoverImage) {
        val imageUrl = audioSource.coverUrl
        cacheCoverImage(audioSource.id, imageUrl?.toUri() ?: Uri.EMPTY)
    } else {
        audioSource.coverUrl?.toUri() ?: Uri.EMPTY
    }

    // The legacy path assumes Widevine for every DRM source, and the license url may be null.
    val contentProtections = if (audioSource.drm) {
        val licenseUrl = manifest.result?.drm?.license?.url
        listOf(ContentProtection(DrmSystem.WIDEVINE, licenseUrl))
    } else {
        null
    }

    val meta = DownloadMeta(
        uri = uri,
        file = audioFile,
        title = cacheTitle,
        coverImageUri = cacheImageUri,
        contentProtections = contentProtections,
        downloadType = DownloadType.AUDIO_CLOUD
    )

    val downloadRequest = DownloadRequest
        .Builder(audioSource.id, uri)
        .setData(meta.toByteArray())
        .build()

    DownloadService
        .sendAddDownload(context, serviceClass, downloadRequest, true)
    return@Callable audioSource.id
})

/** Audio Token 다운로드 */
fun DownloadManager.downloadAudioTokenSource(
    audioSource: AudioPlayRequest,
    params: OfflineAudioCloudParams
): Single<String> {
    // With no download token, the audio id is read from the playback token and a new download
    // token is requested for it.
    if (audioSource.downloadToken.isNullOrEmpty()) {
        val manifest = AudioCloud2.parseToken(audioSource.token)
        val audioId = manifest?.audioInfo?.audioId
        return Single
            .just(audioId)
            .flatMap { audioId ->
                downloadAudioToken(
                    this,
                    audioId,
                    audioSource.title,
                    audioSource.coverUrl,
                    audioSource.apiStage,
                    params
                )
            }
    }
    // A supplied download token is used directly, so no audio id is needed.
    return downloadAudioToken(
        this,
        audioId = null,
        title = audioSource.title,
        coverUrl = audioSource.coverUrl,
        stage = audioSource.apiStage,
        params = params,
        downloadToken = audioSource.downloadToken
    )
}

private fun downloadAudioToken(
    downloadManager: DownloadManager,
    audioId: String?,
    title: String?,
    coverUrl: String?,
    stage: MediaApi.Stage?,
    params: OfflineAudioCloudParams,
    downloadToken: String? = null
): Single<String> {
    // This check runs when the function is called, not when the returned Single is subscribed.
    if (params.minStorageSpacePercentage > 0) {
        downloadManager.checkAvailableSpace(params.minStorageSpacePercentage)
    }

    // A non-empty download token takes precedence over audioId. Without either, the error is
    // thrown synchronously rather than emitted, and a missing stage defaults to RELEASE.
    val downloadTokenRequest = if (!downloadToken.isNullOrEmpty()) {
        Single.just(downloadToken)
    } else {
        if (audioId.isNullOrEmpty()) {
            throw PlayerCode.ERROR.createError(
                "'audioId' or 'downloadToken' required."
            )
        }
        AudioCloud2.requestToken(audioId, params, stage ?: MediaApi.Stage.RELEASE)
    }
    // Parsing and request building run after observeOnIo, and observeOnUi then delivers the id.
    return downloadTokenRequest
        .observeOnIo()
        .map(AudioCloud2::parseToken)
        .map {
            // A failed check throws IllegalStateException, which the map turns into the Single's
            // error.
            val uri = it.audioInfo?.url?.toUri() ?: Uri.EMPTY
            check(uri != Uri.EMPTY) { "Failed to get download uri." }

            // The audio id parsed from the token, not the audioId argument, names the cache file
            // and the download request.
            val audioIdToken = it.audioInfo?.audioId
            check(!audioIdToken.isNullOrEmpty()) { "'audioId' must not be empty." }

            val audioFile = OfflineCache.audioFile(downloadManager.context, audioIdToken)

            val cacheTitle = title?.takeIfNotEmpty()
            val cacheImageUri = if (params.downloadCoverImage) {
                val imageUrl = coverUrl?.toUri() ?: Uri.EMPTY
                downloadManager.cacheCoverImage(audioIdToken, imageUrl)
            } else {
                coverUrl?.toUri() ?: Uri.EMPTY
            }
            val meta = DownloadMeta(
                uri = uri,
                file = audioFile,
                title = cacheTitle,
                coverImageUri = cacheImageUri,
                bitrate = it.audioInfo?.kbps?.toInt()?.times(1000) ?: -1,
                contentProtections = when (val drmSystem = DrmSystem.findByName(it.drmInfo?.drmType)) {
                    // Only Widevine and NCG carry license url and token. Any other or unknown type
                    // leaves contentProtections null.
                    DrmSystem.WIDEVINE, DrmSystem.NCG -> listOf(
                        ContentProtection(
                            drmSystem = drmSystem,
                            licenseUrl = it.drmInfo?.licenseUrl,
                            token = it.drmInfo?.licenseToken
                        )
                    )
                    else -> null
                },
                downloadType = DownloadType.AUDIO_CLOUD
            )

            val downloadRequest = DownloadRequest
                .Builder(audioIdToken, uri)
                .setData(meta.toByteArray())
                .build()

            // The final true asks for the service to be started in the foreground.
            DownloadService
                .sendAddDownload(downloadManager.context, downloadManager.serviceClass, downloadRequest, true)

            return@map audioIdToken
        }
        .observeOnUi()
}
