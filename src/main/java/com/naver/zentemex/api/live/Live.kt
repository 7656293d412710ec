/*
 * Requests a live broadcast's playback info from the live cloud and maps the JSON into nested Gson
 * models. requestPlayInfo picks the endpoint for the stage, builds the playback path and query,
 * and sends them with the endpoint's hmac. It then hands the body to playInfoOf, which swallows
 * malformed text and also rejects a parse without meta, so a broken answer surfaces as one
 * IllegalStateException. The models mirror the answer: meta and CDN, service meta with ads, live
 * state, media with tracks and protection, multiview layouts and thumbnails.
 */
package com.naver.zentemex.api.live

import com.google.gson.annotations.Expose
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.MediaApi
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.LivePlaybackUri
import com.naver.zentemex.api.parseJson
import com.naver.zentemex.utils.buildUri
import io.reactivex.Single

/**
 * The live cloud's play info of a broadcast, and its request.
 */
object Live {

    /**
     * Requests the play info of [liveId] from the live cloud of [apiStage]; the options go as query
     * parameters, those left null are not sent.
     */
    @JvmStatic
    fun requestPlayInfo(
        liveId: String,
        adRequestId: String?,
        adTagUrl: String?,
        lowLatency: Boolean,
        autoPlay: Boolean,
        targetUrl: String?,
        apiStage: MediaApi.Stage,
        adConfig: DrmSystem?
    ): Single<PlayInfo> {
        // The stage alone picks the endpoint; no region is involved, unlike the VOD lookup.
        val api = LivePlaybackUri.uriOf(apiStage)
        val uri = api.uri.buildUri {
            // liveId goes into the path as given, so it must already be path-safe; for example,
            // liveId 123 gives livecloud/lives/v2/123/playback.
            appendEncodedPath("livecloud/lives/v2/$liveId/playback")
            // lowLatency and autoPlay are always sent, as "true" or "false". The parameters below
            // are added only when they are non-null.
            appendQueryParameter("lowLatency", lowLatency.toString())
            appendQueryParameter("autoPlay", autoPlay.toString())
            adRequestId?.let { appendQueryParameter("adRequestId", it) }
            adTagUrl?.let { appendQueryParameter("adTagUrl", it) }
            targetUrl?.let { appendQueryParameter("targetUrl", it) }
            // adConfig is sent by its name property.
            adConfig?.let { appendQueryParameter("adConfig", it.name) }
        }
        // Only the body is read here. A body that is not a valid play info fails the Single with
        // IllegalStateException.
        return Http.get(uri.toString(), hmac = api.hmac, logging = "LIVE").executeAsSingle().map {
            playInfoOf(it.body) ?: throw IllegalStateException("Invalid live play info")
        }
    }

    /** The play info in [text], or null when it is not one. */
    @JvmStatic
    fun playInfoOf(text: String): PlayInfo? =
        runCatching { parseJson(text, PlayInfo::class.java) }.getOrNull()?.takeIf { it.meta != null }

    /**
     * Root of the answer. Only meta is checked by playInfoOf; every other part may be absent.
     */
    class PlayInfo(
        @Expose val meta: Meta,
        @Expose val api: List<Api>?,
        @Expose val serviceMeta: ServiceMeta?,
        @Expose val live: LiveInfo?,
        @Expose val media: List<Media>?,
        @Expose val multiview: List<MultiviewTemplate>?,
        @Expose val thumbnail: Thumbnail?
    )

    /**
     * streamSeq is a non-null Long, so a missing value reads as 0. cdnInfo is non-null by type but
     * stays null if the JSON omits it.
     */
    class Meta(
        @Expose val liveId: String?,
        @Expose val streamSeq: Long,
        @Expose val videoId: String?,
        @Expose val cdnInfo: CdnInfo
    )

    class CdnInfo(@Expose val cdnType: String?)

    class Api(@Expose val name: String?, @Expose val path: String?)

    class ServiceMeta(
        @Expose val subject: String?,
        @Expose val coverImgUrl: String?,
        @Expose val advertise: Advertise?
    )

    class Advertise(@Expose val url: String?, @Expose val info: String?)

    /** Times as ISO-8601 text. */
    class LiveInfo(
        @Expose val status: String?,
        @Expose val open: String?,
        @Expose val start: String?,
        @Expose val timeMachine: Boolean?
    )

    /**
     * A playable rendition: protocol, path and DRM, with its content protection and its per-track
     * encodings.
     */
    class Media(
        @Expose val mediaId: String?,
        @Expose val protocol: String?,
        @Expose val path: String?,
        @Expose val drm: String?,
        @Expose val contentProtection: ContentProtection?,
        @Expose val encodingTrack: List<Track>?
    )

    class ContentProtection(
        @Expose val algorithm: String?,
        @Expose val suTokenName: String?,
        @Expose val suExpireSeconds: Long?,
        @Expose val suAcl: String?
    )

    /**
     * audioOnly reads as false when it is missing. The two multiview ids tie a track to a template
     * and to that template's track info.
     */
    class Track(
        @Expose val path: String?,
        @Expose val audioOnly: Boolean,
        @Expose val videoWidth: Long?,
        @Expose val videoHeight: Long?,
        @Expose val videoBitRate: Long?,
        @Expose val audioBitRate: Long?,
        @Expose val videoCodecs: String?,
        @Expose val multiviewTemplateId: String?,
        @Expose val multiviewTrackInfoId: String?
    )

    /**
     * A multiview layout: the canvas size, the frames placed on it and which tracks fill them.
     * Tracks point to it through multiviewTemplateId.
     */
    class MultiviewTemplate(
        @Expose val multiviewTemplateId: String?,
        @Expose val canvas: Canvas,
        @Expose val composingFrameInfo: List<FrameInfo>,
        @Expose val multiviewTrackInfo: List<TrackInfo>
    )

    class Canvas(@Expose val composingCanvas: Size)

    class Size(@Expose val width: Int, @Expose val height: Int)

    /**
     * A frame's position may be absent (null x or y), while width and height are required by type
     * and read 0 if missing.
     */
    class FrameInfo(
        @Expose val frameId: Int?,
        @Expose val x: Int?,
        @Expose val y: Int?,
        @Expose val width: Int,
        @Expose val height: Int
    )

    class TrackInfo(
        @Expose val multiviewTrackInfoId: String?,
        @Expose val trackId: String,
        @Expose val frameIdAndTrackIdMappingList: List<String>?
    )

    /**
     * Thumbnail templates for time-machine seeking and for snapshots. types lists the kinds on
     * offer and is required by type.
     */
    class Thumbnail(
        @Expose val timeMachineThumbnailTemplate: String?,
        @Expose val snapshotThumbnailTemplate: String?,
        @Expose val types: List<String>
    )
}
