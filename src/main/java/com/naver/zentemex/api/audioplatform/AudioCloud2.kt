/*
 * Fetches play or download tokens from an audio cloud endpoint, decodes a token into an
 * AudioManifest2, and turns a manifest plus an AudioPlayRequest into a playable Media.
 * requestToken returns the raw token string and parseToken decodes it. loadMedia hands the request
 * fields to mediaOf, which builds the stream, quality, DRM list and metadata. mediaOf then calls
 * audioCloudMediaApiOf to attach the analytics and play-history endpoints, all signed with the
 * same hmac.
 */
package com.naver.zentemex.api.audioplatform

import android.util.Base64
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.AudioPlayRequest
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.api.AudioInfoUri
import com.naver.zentemex.api.headerOf
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.api.parseJson
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.offline.DrmAudioDownloadParams
import com.naver.zentemex.offline.OfflineConfig
import com.naver.zentemex.offline.PdAudioDownloadParams
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.createError
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.appendQuery
import com.naver.zentemex.utils.encryptUri
import com.naver.zentemex.utils.getLocalIpAddress
import com.naver.zentemex.utils.parseUri
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.zentemex.utils.wrapInStreamSet
import io.reactivex.Single

object AudioCloud2 {
    internal const val NAME = "com.naver.audio2"

    /**
     * Sends the device's local IP as X-Forwarded-For and falls back to the literal "localhost"
     * when getLocalIpAddress returns null.
     */
    private fun getHeaders(): Map<String, String> {
        return mapOf(
            "X-Forwarded-For" to (getLocalIpAddress() ?: "localhost")
        )
    }

    /**
     * Picks the token path from the concrete params subtype, and isDownload picks the prefix. Any
     * other subtype yields null, which requestToken turns into an error Single instead of a
     * request.
     */
    private fun getUriPath(
        params: AudioCloudParams,
        audioId: String,
        isDownload: Boolean
    ): String? {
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

    /**
     * Decodes with the URL-safe Base64 alphabet and then parses the resulting text as
     * AudioManifest2 JSON; malformed Base64 makes Base64.decode throw rather than return null.
     */
    fun parseToken(encryptedJson: String): AudioManifest2? {
        val decoded = Base64.decode(encryptedJson.toByteArray(), Base64.URL_SAFE)
        return parseJson(String(decoded), AudioManifest2::class.java)
    }

    fun requestToken(
        audioId: String,
        params: AudioCloudParams,
        apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
    ): Single<String> {
        // This one flag drives both the path prefix and which response type is parsed, so a
        // download params class only gets the download prefix and DownloadTokenResponse parsing if
        // it is an OfflineConfig.
        val isDownload = params is OfflineConfig
        val uriPath = getUriPath(params, audioId, isDownload)
            ?: return Single.error(
                IllegalArgumentException("Failed to get uri path for '${params::class.java.simpleName}'.")
            )
        val audioInfoUri = AudioInfoUri.uriOf(apiStage)
        // encodedQuery replaces any existing query with params.toQueryString() as-is, so that
        // string must already be percent-encoded.
        val uri = audioInfoUri.uri.buildUpon()
            .appendEncodedPath(uriPath)
            .encodedQuery(params.toQueryString())
            .build()
        // The request is signed with the stage's hmac and runs when the Single is subscribed; the
        // map step runs on the response body.
        return uri.httpGet(
            getHeaders(),
            audioInfoUri.hmac
        ).executeAsSingle()
            .map {
                if (isDownload) {
                    val responseJson = parseJson(it.body, DownloadTokenResponse::class.java)
                    // A missing result becomes a RuntimeException carrying the server message,
                    // which surfaces as an error from the returned Single.
                    val result = responseJson.result ?: throw RuntimeException(responseJson.message)
                    // Only the first download token is used; an empty list makes first() throw
                    // NoSuchElementException, which also errors the Single.
                    result.downloadTokens.first().downloadToken
                } else {
                    val responseJson = parseJson(it.body, PlayTokenResponse::class.java)
                    val result = responseJson.result ?: throw RuntimeException(responseJson.message)
                    result.playToken
                }
            }
    }
}

/**
 * Bitrate in kbps used by mediaOf when neither the audio info nor the URL gives one.
 */
private const val DEFAULT_AUDIO_BITRATE = 96

/**
 * Builds three analytics endpoints (play count, quality, play log) that share one hmac, one data
 * map and the partner-key headers. The two play-history endpoints are added only when history
 * params are given.
 */
internal fun audioCloudMediaApiOf(
    hmacUri: HmacUri,
    partnerKey: String,
    playHistoryParams: AudioPlayHistoryParams? = null,
    audioAnalyticsParam: AudioAnalyticsParam? = null,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
): MediaApi {
    val defaultHeaders = headerOf(partnerKey)
    return MediaApi(
        extras = mutableMapOf(
            "AudioMediaApi@PlayCount" to MediaApi.Detail(
                uri = hmacUri.uri.buildUpon()
                    .appendEncodedPath("audioplogapiapp/pc")
                    .build(),
                hmac = hmacUri.hmac,
                data = audioAnalyticsParam?.toMap(),
                headers = defaultHeaders
            ),
            "AudioMediaApi@PlayTime" to MediaApi.Detail(
                uri = hmacUri.uri.buildUpon()
                    .appendEncodedPath("audioplogapiapp/quality.html")
                    .build(),
                hmac = hmacUri.hmac,
                data = audioAnalyticsParam?.toMap(),
                headers = defaultHeaders
            ),
            "AudioMediaApi@Event" to MediaApi.Detail(
                uri = hmacUri.uri.buildUpon()
                    .appendEncodedPath("audioplogapiapp/playlog")
                    .build(),
                hmac = hmacUri.hmac,
                data = audioAnalyticsParam?.toMap(),
                headers = defaultHeaders
            )
        ).also {
            if (null != playHistoryParams) {
                // Record and position calls go to the same path and differ only by an empty-valued
                // "record" or "position" query key. Unlike the analytics entries, they get no
                // headers.
                it["AudioMediaApi@PlayHistoryRecord"] = MediaApi.Detail(
                    uri = hmacUri.uri.buildUpon()
                        .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                        .appendQuery("record", "")
                        .apply {
                            // playHistoryId is appended only when it is non-null and non-empty, so
                            // a blank id leaves the parameter out entirely.
                            if (!playHistoryParams.playHistoryId.isNullOrEmpty()) {
                                appendQueryParameter("playHistoryId", playHistoryParams.playHistoryId)
                            }
                        }
                        .build(),
                    hmac = hmacUri.hmac,
                    data = playHistoryParams.toRecordBodyMap()
                )
                it["AudioMediaApi@PlayHistoryPosition"] = MediaApi.Detail(
                    uri = hmacUri.uri.buildUpon()
                        .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                        .appendQuery("position", "")
                        .apply {
                            if (!playHistoryParams.playHistoryId.isNullOrEmpty()) {
                                appendQueryParameter("playHistoryId", playHistoryParams.playHistoryId)
                            }
                        }
                        .build(),
                    hmac = hmacUri.hmac,
                    data = playHistoryParams.toRecordBodyMap()
                )
            }
        },
        stage = apiStage
    )
}


/**
 * Passes serviceId as null, so the service id in the resulting MediaMeta comes from ail.sid or
 * defaults to 0.
 */
@Throws(PlayerError::class)
internal fun AudioManifest2.loadMedia(
    source: AudioPlayRequest,
    hmacUri: HmacUri,
    initialPositionMs: Long = 0,
): Media = source.run {
    mediaOf(
        audioInfo = audioInfo,
        ail = ail,
        drmInfo = drmInfo,
        id = id,
        title = title,
        description = description,
        coverUrl = coverUrl,
        playHistoryParams = audioPlayHistoryParams,
        audioAnalyticsParam = listener,
        hmacUri = hmacUri,
        partnerKey = partnerKey,
        serviceId = null,
        initialPositionMs = initialPositionMs,
        apiStage = apiStage
    )
}

@Throws(PlayerError::class)
private fun mediaOf(
    audioInfo: AudioInfo2?,
    ail: AudioInfraLog2?,
    drmInfo: DrmInfo?,
    id: String,
    title: String?,
    description: String?,
    coverUrl: String?,
    playHistoryParams: AudioPlayHistoryParams?,
    audioAnalyticsParam: AudioAnalyticsParam?,
    hmacUri: HmacUri,
    partnerKey: String,
    serviceId: Int?,
    initialPositionMs: Long,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Media {
    // A missing AudioInfo is reported as a NETWORK_ERROR PlayerError rather than a null-pointer
    // failure.
    audioInfo ?: throw PlayerCode.NetworkGroup.NETWORK_ERROR.createError(message = "'AudioInfo' must not be null.")
    // The URL is parsed and then encrypted with the hmac; a null URL or a failed parse throws a
    // NETWORK_ERROR PlayerError.
    val audioUri = audioInfo.url?.parseUri()?.encryptUri(hmacUri.hmac)
        ?: throw PlayerCode.NetworkGroup.NETWORK_ERROR.createError(message = "Failed to parse 'uri'.")
    // The bitrate comes first from audioInfo.kbps, then from a "kbps" query parameter, then from
    // DEFAULT_AUDIO_BITRATE (96). A non-numeric query value throws NumberFormatException.
    val kbps = audioInfo.kbps
        ?: audioUri.getQueryParameter("kbps")?.toInt()
        ?: DEFAULT_AUDIO_BITRATE

    // Uses ail.q when present. Otherwise it joins the codec and bitrate, so codec "AAC" at 128
    // kbps gives "aac_128k". With no codec it gives just "128".
    val qualityId = ail?.q
        ?: audioInfo.codec?.toLowerCaseUs()?.let { "${it}_${kbps}k" }
        ?: kbps.toString()

    val drmList = mutableListOf<ContentProtection>()
    // Matches the DRM type name case-insensitively. Widevine gets only the license URL, while NCG
    // also carries the license token. Any other or absent type leaves the list empty, and the
    // stream plays without content protection.
    drmInfo?.drmType?.let { type ->
        when {
            type.isNotEmpty() && type.equals(DrmSystem.WIDEVINE.drmName, ignoreCase = true) -> {
                drmList.add(
                    ContentProtection(
                        DrmSystem.WIDEVINE,
                        drmInfo.licenseUrl
                    ))
            }
            type.isNotEmpty() && type.equals(DrmSystem.NCG.drmName, ignoreCase = true) -> {
                drmList.add(
                    ContentProtection(
                    DrmSystem.NCG,
                    drmInfo.licenseUrl,
                    drmInfo.licenseToken))
            }
        }
    }
    // Bitrate is stored in bits per second, so 96 kbps becomes 96000, and a codec "AAC" becomes
    // mimeType "audio/aac". Duration falls back to 0 when ail or its du is missing.
    val media = Media(
        MediaStream(
            audioUri,
            AudioQuality(
                id = id,
                bitrate = kbps * 1000,
                displayName = qualityId,
                mimeType = audioInfo.codec?.toLowerCaseUs()?.let { "audio/$it" },
                codecs = audioInfo.objectType
            ),
            contentProtections = drmList
        ).wrapInStreamSet(),
        initialPositionMs = initialPositionMs,
        durationInMsec = ail?.du ?: 0L,
        mediaMeta = MediaMeta(
            id = id,
            title = title,
            description = description,
            serviceId = serviceId ?: ail?.sid ?: 0,
            serviceName = AudioCloud2.NAME
        ),
        mediaResource = MediaResource(
            coverImage = if (!coverUrl.isNullOrEmpty()) coverUrl.parseUri() else null
        ),
        mediaApi = audioCloudMediaApiOf(hmacUri, partnerKey, playHistoryParams, audioAnalyticsParam, apiStage)
    )
    // An empty stream set is only logged; the Media is still returned to the caller.
    if (media.mediaStreamSets.isEmpty()) {
        Logger2.info("com.naver.audio2", "mediaStreamSet is empty. meta = ${media.mediaMeta}")
    }
    return media
}
