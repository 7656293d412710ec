package com.naver.zentemex.api.audioplatform

import android.util.Base64
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.AudioInfoUri
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.api.parseJson
import com.naver.zentemex.offline.DrmAudioDownloadParams
import com.naver.zentemex.offline.OfflineConfig
import com.naver.zentemex.offline.PdAudioDownloadParams
import com.naver.zentemex.utils.getIpAddress
import io.reactivex.Single

object AudioCloud2 {
    internal const val NAME = "com.naver.audio2"

    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "X-Forwarded-For" to (getIpAddress() ?: "localhost")
        )
    }

    private fun getUriPath(
        params: AudioCloudParams,
        audioId: String,
        isDownload: Boolean
    ): String? {
        // Download and play requests go to different path prefixes on the same host.
        val prefix = if (isDownload) "audiocdownogwapp" else "audiocplayogwapp"
        return when (params) {
            is PdAudioPlayParams -> "$prefix/play/audio/$audioId/audio/token"
            is HlsAudioPlayParams -> "$prefix/play/audio/$audioId/hls/token"
            is DrmAudioPlayParams -> "$prefix/play/audio/$audioId/drm/token"
            is PdAudioDownloadParams -> "$prefix/download/audios/$audioId/audio/token"
            is DrmAudioDownloadParams -> "$prefix/download/audios/$audioId/drm/token"
            else -> null
        }
    }

    fun parseToken(encryptedJson: String): AudioManifest2? {
        // The token is URL-safe Base64, so the regular alphabet would misread '-' and '_'.
        val decoded = Base64.decode(encryptedJson.toByteArray(), Base64.URL_SAFE)
        return parseJson(String(decoded), AudioManifest2::class.java)
    }

    fun requestToken(
        audioId: String,
        params: AudioCloudParams,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
    ): Single<String> {
        val isDownload = params is OfflineConfig
        // Param types without a known path fail through the returned Single rather than by
        // throwing here.
        val uriPath = getUriPath(params, audioId, isDownload)
            ?: return Single.error(
                IllegalArgumentException("Failed to get uri path for '${params::class.java.simpleName}'.")
            )
        val audioInfoUri = AudioInfoUri.uriOf(apiStage)
        val uri = audioInfoUri.sourceUri.buildUpon()
            .appendEncodedPath(uriPath)
            .encodedQuery(params.toQueryString())
            .build()
        return uri.httpGet(
            getHeaders(),
            audioInfoUri.hmac,
            useFallback = true,
            useCache = false
        ).executeAsSingle()
            .map {
                // Download params are recognised as implementing OfflineConfig, so the response is
                // parsed as a download-token list rather than a single play token.
                if (isDownload) {
                    val responseJson = parseJson(it.body, DownloadTokenResponse::class.java)
                    // A missing result is turned into an error carrying the server's message, so
                    // callers see a failed Single instead of a null token.
                    val result = responseJson.result ?: throw RuntimeException(responseJson.message)
                    // Only the first download token is used; an empty list makes first() throw,
                    // which the Single reports as an error.
                    result.downloadTokens.first().downloadToken
                } else {
                    val responseJson = parseJson(it.body, PlayTokenResponse::class.java)
                    val result = responseJson.result ?: throw RuntimeException(responseJson.message)
                    result.playToken
                }
            }
    }
}
