/*
 * Builds and sends the audio platform's HTTP calls: fetching a play or download manifest, reading
 * and saving play-history position, and posting event, play-count and play-quality logs. Each
 * function builds a URI and headers, passes them with the hmac to the Http helpers, and returns
 * the RxJava Single from executeAsSingle. The manifest call adds partner headers from headerOf,
 * whose version string reads appVersion lazily from Player.player on first use, so Player must be
 * ready before that call. Request logging tags are passed only while Logger2 is enabled.
 */
package com.naver.zentemex.api

import android.net.Uri
import android.os.Build
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.analytics.audio.Payload
import com.naver.zentemex.api.audioplatform.AudioLog
import com.naver.zentemex.api.audioplatform.AudioManifest
import com.naver.zentemex.api.audioplatform.AudioPlayCount
import com.naver.zentemex.api.audioplatform.AudioPlayQuality
import com.naver.zentemex.api.audioplatform.ContentsInfo
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.utils.appendQuery
import com.naver.zentemex.utils.appendQueryPair
import com.naver.zentemex.utils.io
import io.reactivex.Single
import org.json.JSONObject

internal fun requestAudioManifest(
    audioId: String, baseUri: Uri, hmac: String?, partnerKey: String, kps: String? = null, extra: String? = null,
    headers: Map<String, String>? = null, download: Boolean = false, drm: Boolean = false
): Single<AudioManifest> {
    // Caller headers are applied after the partner headers, so a caller entry with the same key
    // replaces the partner value.
    val mergedHeader = headerOf(partnerKey).toMutableMap()
    if (headers?.isNotEmpty() == true) {
        mergedHeader.putAll(headers)
    }
    val apiBuilder = baseUri.buildUpon()
    // The drm flag only matters for downloads; with download false it adds nothing.
    if (download) {
        // audioId goes in through appendEncodedPath without encoding, so it must already be a
        // valid path segment.
        apiBuilder.appendEncodedPath("audiopdownloadapiapp/download/app/audio/$audioId")
        if (drm) {
            apiBuilder.appendPath("drm")
        }
    } else {
        apiBuilder.appendEncodedPath("audiopplayapiapp/play/app/audio/$audioId")
    }
    // Null and empty values both skip the query parameter. For example, audioId "a1" with kps
    // "128" gives audiopplayapiapp/play/app/audio/a1?kbps=128.
    if (!kps.isNullOrEmpty()) {
        apiBuilder.appendQueryParameter("kbps", kps)
    }
    if (!extra.isNullOrEmpty()) {
        apiBuilder.appendQueryParameter("extra", extra)
    }
    val httpUri = apiBuilder.build()
    return httpUri.httpGet(
        Http.headers(header = mergedHeader), hmac, logging = logWith("Audio@Manifest")
    ).executeAsSingle().map { response ->
        runCatching {
            // A parse failure is logged with the raw body and rethrown, so the Single fails
            // instead of emitting a value.
            parseJson(response.body, AudioManifest::class.java)
        }.onFailure {
            Logger2.error(TAG, "requestAudioManifest: fail to deserialize (response -> \n${response.body}\n)")
        }.getOrThrow()
    }.io()
}

/**
 * This value is read once on first access and then cached, so later changes to
 * Player.player.appVersion are not seen.
 */
private val appVersion: String by lazy {
    Player.player.appVersion
}

/**
 * The version header joins the OS release, app version and player SDK version with "|".
 */
internal fun headerOf(partnerKey: String): Map<String, String> {
    return mapOf(
        "x-audiop-partner-key" to partnerKey,
        "x-audiop-partner-ver" to "os-Android ${Build.VERSION.RELEASE}|appv-$appVersion|audiop-player-sdkv-android-${Player.version}"
    )
}

internal fun requestAudioHistoryPositionMs(
    baseUri: Uri,
    hmac: String?,
    contentsId: String,
    playHistoryId: String?,
    extraHeaders: Map<String, String> = emptyMap(),
): Single<Long> {
    // The position key is appended with an empty value, and only one id is sent in contentsIds.
    val requestUri = baseUri.buildUpon().apply {
        appendEncodedPath("audiopPlayHistory/users/me/contents")
        appendQuery("position", "")
        appendQueryPair("contentsIds" to contentsId)
        if (!playHistoryId.isNullOrEmpty()) {
            appendQuery("playHistoryId", playHistoryId)
        }
    }.build().toString()
    return Http.get(
        requestUri,
        Http.headers(contentType = "application/json", header = extraHeaders),
        hmac,
        logging = logWith("Audio@getAudioHistoryPosition")
    ).executeAsSingle().map { response ->
        // position of the first unfinished content, in milliseconds
        val contentsInfo = parseJson(response.body, ContentsInfo::class.java)
        var position = 0L
        // Only the first entry that is not complete counts. If every entry is complete, or none
        // exist, the result stays 0. A position of 12 becomes 12000.
        contentsInfo?.contents?.find {
            !it.isComplete
        }?.position?.let {
            position = (it * 1000).toLong()
        }
        position
    }.onErrorReturnItem(0L)
}


internal fun sendAudioEvent(
    cpContentId: String,
    audioId: String?,
    payload: Payload,
    baseUri: String,
    hmac: String?,
    extraHeaders: Map<String, String> = emptyMap(),
): Single<HttpResponse> {
    Logger2.info("Audio@EventLog", "sendAudioEvent cpContentId = $cpContentId, audioId = $audioId, payload = $payload")
    val json = payload.toJson()
    // The query is joined as a plain string without encoding, so baseUri must not already hold a
    // query. An empty audioId is treated the same as null. For example, cpContentId "c" and
    // audioId "a" give baseUri?cpContentIds=c&audioIds=a.
    val uri = if (audioId.isNullOrEmpty()) {
        "$baseUri?cpContentIds=$cpContentId"
    } else {
        "$baseUri?cpContentIds=$cpContentId&audioIds=$audioId"
    }
    return uri.httpPost(
        Http.headers(contentType = "application/json", header = extraHeaders),
        json,
        hmac,
        logging = logWith("Audio@EventLog"),
    ).executeAsSingle()
}

internal fun sendAudioHistoryPosition(
    baseUri: String,
    hmac: String?,
    playPosition: Double,
    isComplete: Boolean,
    body: Map<String, String>,
    extraHeaders: Map<String, String> = emptyMap(),
): Single<HttpResponse> {
    // playPosition and isComplete are put after the body map is copied, so they replace any body
    // entries with the same keys.
    val jsonBody = JSONObject(body).apply {
        put("playPosition", playPosition)
        put("isComplete", isComplete)
    }.toString()
    return baseUri.httpPost(
        Http.headers(contentType = "application/json", header = extraHeaders),
        jsonBody,
        hmac,
        logging = logWith("Audio@HistoryPosition")
    ).executeAsSingle()
}

internal fun sendAudioHistoryRecord(
    baseUri: String,
    hmac: String?,
    body: Map<String, String>,
    extraHeaders: Map<String, String> = emptyMap(),
): Single<HttpResponse> {
    // Every body value is sent as a JSON string, with no fields added.
    return baseUri.httpPost(
        Http.headers(contentType = "application/json", header = extraHeaders),
        JSONObject(body).toString(),
        hmac,
        logging = logWith("Audio@HistoryRecord"),
    ).executeAsSingle()
}

internal fun sendAudioPlayCount(
    audioLog: AudioLog,
    baseUri: String,
    hmac: String?,
    audioAnalyticsParam: AudioAnalyticsParam,
    extraHeaders: Map<String, String> = emptyMap(),
): Single<HttpResponse> {
    Logger2.info("Audio@PlayCount", "sendAudioPlayCount data = $audioLog")
    val content = AudioPlayCount(
        audioId = audioLog.audioId,
        serviceId = audioLog.serviceId,
        extra = audioAnalyticsParam.readExtra(),
        stg = audioAnalyticsParam.readStg()
    )
    // The JSON for AudioPlayCount travels as the single form field "p", not as a JSON body.
    return baseUri.httpPost(
        Http.headers(contentType = "application/x-www-form-urlencoded", header = extraHeaders),
        Http.formBody("p" to content.toJson()),
        hmac,
        logging = logWith("Audio@PlayCount"),
    ).executeAsSingle()
}

internal fun sendAudioPlayQuality(
    audioLog: AudioLog,
    baseUri: String,
    hmac: String?,
    audioAnalyticsParam: AudioAnalyticsParam,
    extraHeaders: Map<String, String> = emptyMap(),
): Single<HttpResponse> {
    Logger2.info("Audio@PlayQuality", "sendAudioPlayQuality data = $audioLog")
    // Numeric log fields are sent as strings, and the table always holds exactly one Quality entry
    // built from the same log.
    val content = AudioPlayQuality(
        serviceId = audioLog.serviceId,
        audioId = audioLog.audioId,
        playTime = audioLog.duration.toString(),
        playtracePoint = audioLog.it.toString(),
        totalBufferingTime = audioLog.st.toString(),
        table = listOf(
            AudioPlayQuality.Quality(
                kbps = audioLog.quality,
                bufferingTime = audioLog.wt.toString(),
                waitCount = audioLog.qit.toString()
            )
        ),
        connectionType = audioLog.ct,
        networkState = audioLog.ns,
        extra = audioAnalyticsParam.readExtra(),
        stg = audioAnalyticsParam.readStg()
    )
    return baseUri.httpPost(
        Http.headers(contentType = "application/x-www-form-urlencoded", header = extraHeaders),
        Http.formBody("p" to content.toJson()),
        hmac,
        logging = logWith("Audio@PlayQuality"),
    ).executeAsSingle()
}

// Request tag is only passed on when logging is enabled.
private fun logWith(tag: String): String? = if (Logger2.isEnabled()) tag else null

private const val TAG = "AudioApi"
