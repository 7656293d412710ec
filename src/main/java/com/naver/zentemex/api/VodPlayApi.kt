/*
 * Builds play API requests for a video on demand and turns each answer into a model. Both public
 * calls share requestVodPlay, which picks the endpoint for the stage, version and region and then
 * appends the path and query. Version 2 parses play info JSON and turns a non-empty error code
 * into a failure. Version 3 keeps the HTTP status with the body and resumes failures through
 * ErrorToResultMapper before MpdResultParser reads the pair. Single.defer builds and sends nothing
 * until subscription, so each subscriber makes its own request.
 */
package com.naver.zentemex.api

import com.naver.prismplayer.api.VodPlayUri
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.playinfo.PlayInfo
import com.naver.zentemex.api.playinfo.dash.MPD
import com.naver.zentemex.api.playinfo.playApiErrorOf
import com.naver.zentemex.utils.buildUri
import io.reactivex.Single

/**
 * The play API request of video [mediaId] with its play key [inKey], for the API [version]; the
 * options left null are not sent.
 */
private fun requestVodPlay(
    version: Int,
    mediaId: String,
    inKey: String,
    apiType: String?,
    mediaKey: String?,
    mediaSecret: String?,
    language: String?,
    isSecure: Boolean,
    clientVersion: String?,
    region: String?,
    stickyKey: String?,
    stage: MediaApi.Stage
): HttpRequest {
    // With no endpoint for this stage, version and region, the request fails with the NO_SERVICE
    // play API error before anything is sent. Because the callers run this inside Single.defer,
    // the throw reaches subscribers as an error.
    val api = VodPlayUri.uriOf(stage, version, region) ?: throw playApiErrorOf("NO_SERVICE")
    val uri = api.uri.buildUri {
        // The media id is appended as an already-encoded path segment, so it must be path-safe as
        // given. The key is always sent.
        appendEncodedPath(mediaId)
        appendQueryParameter("key", inKey)
        apiType?.let { appendQueryParameter("apiType", it) }
        mediaKey?.let { appendQueryParameter("mediaKey", it) }
        mediaSecret?.let { appendQueryParameter("mediaSecret", it) }
        language?.let { appendQueryParameter("lang", it) }
        clientVersion?.let { appendQueryParameter("cv", it) }
        region?.let { appendQueryParameter("region", it) }
        stickyKey?.let { appendQueryParameter("sid", it) }
        // secure=true is sent only when isSecure is set; false adds no parameter at all.
        if (isSecure) appendQueryParameter("secure", "true")
    }
    // The request carries the endpoint's hmac, and its log tag names the version, giving PlayApi2
    // or PlayApi3.
    return Http.get(uri.toString(), hmac = api.hmac, logging = "PlayApi$version")
}

/** Play API v2: the [PlayInfo] of the video; an error answer fails with its play API error. */
fun requestVodPlayInfo(
    mediaId: String,
    inKey: String,
    apiType: String? = null,
    mediaKey: String? = null,
    mediaSecret: String? = null,
    language: String? = null,
    isSecure: Boolean = false,
    clientVersion: String? = null,
    region: String? = null,
    stickyKey: String? = null,
    stage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Single<PlayInfo> = Single.defer {
    requestVodPlay(2, mediaId, inKey, apiType, mediaKey, mediaSecret, language, isSecure, clientVersion, region, stickyKey, stage)
        .executeAsSingle()
        .map(PlayInfoResponseParser)
        .map { playInfo -> playInfo.errorCode?.takeIf { it.isNotEmpty() }?.let { throw playApiErrorOf(it) } ?: playInfo }
}

/** Play API v3: the [MPD] of the video; an HTTP error answer is parsed like a success. */
fun requestVodPlayApi3(
    mediaId: String,
    inKey: String,
    apiType: String? = null,
    mediaKey: String? = null,
    mediaSecret: String? = null,
    language: String? = null,
    isSecure: Boolean = false,
    clientVersion: String? = null,
    region: String? = null,
    stickyKey: String? = null,
    stage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Single<MPD> = Single.defer {
    requestVodPlay(3, mediaId, inKey, apiType, mediaKey, mediaSecret, language, isSecure, clientVersion, region, stickyKey, stage)
        .executeAsSingle()
        .map { it.responseCode to it.body }
        .onErrorResumeNext(ErrorToResultMapper)
        .map(MpdResultParser)
}
