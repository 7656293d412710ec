/*
 * Turns a parsed AudioInfo and an AudioPlatformSource into a playable Media. loadMedia only
 * unpacks the source into mediaOf. mediaOf signs each stream URL with the HMAC, picks a bitrate
 * and label, builds analytics and optional play-history endpoints under one base URI, and wraps
 * one stream set per URL. With neither an HLS nor a progressive URL it throws a PlayerException
 * with a network error code.
 */
@file:JvmName("AudioInfoKt")

package com.naver.zentemex.api.audioplatform

import com.naver.zentemex.utils.encryptUri
import com.naver.zentemex.AudioAnalyticsParam
import com.naver.zentemex.AudioPlatformSource
import com.naver.zentemex.Media
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.api.headerOf
import com.naver.zentemex.player.PlayerCode
import com.naver.zentemex.player.PlayerException
import com.naver.zentemex.player.createError
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.utils.HmacUri
import com.naver.zentemex.utils.appendQuery
import com.naver.zentemex.utils.createStreamSet
import com.naver.zentemex.utils.parseUri

/**
 * Bitrate in kbps used when the primary URL has no kbps query parameter; it is multiplied by 1000
 * for AudioQuality.
 */
private const val DEFAULT_AUDIO_BITRATE = 96

/**
 * Passes the source fields through unchanged; initialPositionMs defaults to 0 unless the caller
 * gives a resume point.
 */
@Throws(PlayerException::class)
internal fun AudioInfo.loadMedia(source: AudioPlatformSource, hmacUri: HmacUri, initialPositionMs: Long = 0): Media =
        mediaOf(
                this,
                source.id,
                source.title,
                source.description,
                source.coverUrl,
                source.audioPlayHistoryParams,
                source.analyticsParam,
                hmacUri,
                source.serviceId,
                source.partnerKey,
                initialPositionMs,
                source.apiStage)

@Throws(PlayerException::class)
private fun mediaOf(
    info: AudioInfo,
    id: String?,
    title: String?,
    description: String?,
    coverUrl: String?,
    playHistoryParams: AudioPlayHistoryParams?,
    audioAnalyticsParam: AudioAnalyticsParam?,
    hmacUri: HmacUri,
    serviceId: Int?,
    partnerKey: String?,
    initialPositionMs: Long,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Media {
    // The pair is (optional progressive, primary). HLS wins when its URL exists, and the
    // progressive URL is then kept only as a second stream. Without HLS, the progressive URL fills
    // the primary slot, so the code below treats it as hlsUri.
    val (progressiveUri, hlsUri) = when {
        info.hlsManifest?.url != null -> {
            info.progressive?.url?.let {
                it.parseUri().encryptUri(hmacUri.hmac)
            } to info.hlsManifest.url.parseUri().encryptUri(hmacUri.hmac)
        }
        info.progressive?.url != null -> {
            null to info.progressive.url.parseUri().encryptUri(hmacUri.hmac)
        }
        else -> throw PlayerCode.NetworkGroup.NETWORK_ERROR.createError("Invalid Audio Source info")
    }
    // Reads kbps from the primary URL after encryptUri: ...kbps=128 gives 128, and later a bitrate
    // of 128000. A non-numeric value makes toInt throw NumberFormatException.
    val kbps = hlsUri.getQueryParameter("kbps")?.toInt() ?: DEFAULT_AUDIO_BITRATE
    // ail.q wins as the quality label; otherwise kbps is used as text, e.g. "96" when defaulted.
    val screenName = info.ail.q ?: kbps.toString()
    val header = headerOf(partnerKey.orEmpty())

    // The three analytics endpoints share the base URI, HMAC, callback data and partner header and
    // differ only by path. The map is mutable so that play-history entries can be added.
    val extrasMap = mapOf(
            "AudioMediaApi@PlayCount" to MediaApi.Detail(
                    hmacUri.uri.buildUpon().appendEncodedPath("audioplogapiapp/pc").build(),
                    hmac = hmacUri.hmac,
                    callbackData = audioAnalyticsParam?.toMap(),
                    headers = header
            ),
            "AudioMediaApi@PlayTime" to MediaApi.Detail(
                    hmacUri.uri.buildUpon().appendEncodedPath("audioplogapiapp/quality.html").build(),
                    hmac = hmacUri.hmac,
                    callbackData = audioAnalyticsParam?.toMap(),
                    headers = header
            ),
            "AudioMediaApi@Event" to MediaApi.Detail(
                    hmacUri.uri.buildUpon().appendEncodedPath("audioplogapiapp/playlog").build(),
                    hmac = hmacUri.hmac,
                    callbackData = audioAnalyticsParam?.toMap(),
                    headers = header
            )).toMutableMap()
    //PlayHistory가 있으면 재생 기록 API 추가
    playHistoryParams?.run {
        // Inside run, playHistoryId and toRecordBodyMap come from the AudioPlayHistoryParams
        // receiver. This entry and the position entry share the path and body and differ by the
        // record or position query key. They carry no partner header, and a null or empty
        // playHistoryId is left out.
        extrasMap["AudioMediaApi@PlayHistoryRecord"] = MediaApi.Detail(
                hmacUri.uri.buildUpon()
                        .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                        .apply {
                            appendQuery("record", "")
                            if (!playHistoryId.isNullOrEmpty()) {
                                appendQueryParameter("playHistoryId", playHistoryId)
                            }
                        }.build(),
                callbackData = this.toRecordBodyMap(),
                hmac = hmacUri.hmac)
        extrasMap["AudioMediaApi@PlayHistoryPosition"] = MediaApi.Detail(
                hmacUri.uri.buildUpon()
                        .appendEncodedPath("audiopPlayHistory/users/me/logs/play-history")
                        .apply {
                            appendQuery("position", "")
                            if (!playHistoryId.isNullOrEmpty()) {
                                appendQueryParameter("playHistoryId", playHistoryId)
                            }
                        }.build(),
                callbackData = this.toRecordBodyMap(),
                hmac = hmacUri.hmac)
    }
    // A null progressive URL is dropped, so the primary URL always gets index 0 and a progressive
    // URL, when present, gets index 1 with the same quality values.
    val streamSets = listOfNotNull(hlsUri, progressiveUri).mapIndexed { index, uri ->
        createStreamSet(index, listOf(MediaStream(uri, AudioQuality(id ?: "", kbps * 1000, displayName = screenName))))
    }
    // Duration falls back to 0 without ail.du. serviceId takes the caller's value first, then
    // ail.sid, then 0. A null or empty coverUrl gives no cover image.
    return Media(
            streamSets,
            initialPositionMs = initialPositionMs,
            durationInMsec = info.ail.du ?: 0L,
            mediaMeta = MediaMeta(
                    id,
                    title = title,
                    description = description,
                    serviceId = serviceId ?: info.ail.sid ?: 0,
                    serviceName = AudioCloud2.NAME),
            mediaResource = MediaResource(coverImage = if (coverUrl.isNullOrEmpty()) null else coverUrl.parseUri()),
            mediaDimension = MediaDimension.EMPTY,
            mediaApi = MediaApi(stage = apiStage, extras = extrasMap))
}
