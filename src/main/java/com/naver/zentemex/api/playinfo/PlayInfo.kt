/*
 * Gson models of the play API v2 answer for a video, from the root PlayInfo down to videos,
 * streams, captions, thumbnails and feature flags. PlayInfo.from is the lenient entry point: it
 * accepts one JSON object or an array of them, and on bad text it returns an empty list instead of
 * failing. Fields typed non-null here can still be null after Gson parsing when the JSON omits
 * them. Non-null numbers and booleans read 0 or false in that case, so the Kotlin types alone do
 * not show what was present.
 */
package com.naver.zentemex.api.playinfo

import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.naver.zentemex.api.parseJson
import com.naver.zentemex.metadata.MetaPolicy

/**
 * The Play API v2 answer (play info JSON) of one video.
 */
class PlayInfo(
    @Expose val errorCode: String?,
    @Expose val tId: String?,
    @Expose val transactionCreatedTime: Long?,
    @Expose val expireTime: String?,
    @Expose val meta: Meta?,
    @Expose val metaPolicy: List<MetaPolicy>?,
    @Expose val trackings: Trackings?,
    @Expose val videos: Videos?,
    @Expose val streams: List<Stream>?,
    @Expose val captions: Captions?,
    @Expose val thumbnails: Thumbnails?,
    @Expose val externalFeature: ExternalFeatures?,
    @Expose val errorMessage: String? = null
) {
    companion object {
        /** The play infos of [text]: a JSON array gives each entry, a JSON object gives one. */
        @JvmStatic
        fun from(text: String): List<PlayInfo> = runCatching {
            // The text is trimmed only for this test; the parser gets it unchanged. So " [{…}]"
            // takes the list path and "{…}" takes the single-object path.
            if (text.trim().startsWith("[")) {
                // The anonymous TypeToken keeps the full element type List<PlayInfo>, which a
                // plain class literal would lose to erasure.
                text.parseJson<List<PlayInfo>>(object : TypeToken<List<PlayInfo>>() {}.type)
            } else {
                listOf(text.parseJson<PlayInfo>(PlayInfo::class.java))
            }
        }.getOrNull()?.filterNotNull().orEmpty()
    }
}

/**
 * Every part of the metadata is optional. apiList holds the named APIs of the video, each with its
 * offset and callback data.
 */
class Meta(
    @Expose val masterVideoId: String?,
    @Expose val contentId: String?,
    @Expose val serviceId: Int?,
    @Expose val subject: String?,
    @Expose val apiList: List<Api>?,
    @Expose val live: LiveInfo?,
    @Expose val provider: Named?,
    @Expose val user: User?,
    @Expose val addon: Addon?,
    @Expose val trafficThrottling: Long?,
    @Expose val cover: Source?,
    @Expose val relationVideo: Source?,
    @Expose val multitrack: Source?,
    @Expose val advertise: Advertise?
)

/** An API of the video: [offset] in seconds. */
class Api(
    @Expose val name: String,
    @Expose val source: String,
    @Expose val offset: Double,
    @Expose val callbackData: Map<String, String>?
)

/**
 * Open and start times arrive as text. timeMachine is optional here, unlike the non-null flags of
 * Videos.
 */
class LiveInfo(
    @Expose val status: String?,
    @Expose val timeMachine: Boolean?,
    @Expose val openTime: String?,
    @Expose val startTime: String?
)

class Named(@Expose val name: String?)

class User(@Expose val id: String?, @Expose val name: String?, @Expose val url: String?)

class Source(@Expose val source: String?)

class Advertise(@Expose val url: String?, @Expose val info: String?)

class VideoSlideApp(@Expose val source: String?)

/**
 * isPreview and isLikePreview are non-null Booleans, so a missing field reads as false.
 */
class Videos(
    @Expose val list: List<Video>?,
    @Expose val dimension: String?,
    @Expose val dimensionRendering: DimensionRendering?,
    @Expose val isPreview: Boolean,
    @Expose val isLikePreview: Boolean
)

/**
 * duration reads 0 when missing. bitrate and encodingOption are non-null by type, yet stay null if
 * the JSON omits them.
 */
class Video(
    @Expose val id: String,
    @Expose val source: String?,
    @Expose val sourceFrom: String?,
    @Expose val duration: Double,
    @Expose val bitrate: Bitrate,
    @Expose val encodingOption: EncodingOption,
    @Expose val drm: Drm?,
    @Expose val template: StreamTemplate?,
    @Expose val download: Download?
)

/** Bitrates in kbps. */
class Bitrate(@Expose val video: Double?, @Expose val audio: Double?)

/**
 * Width and height read 0 when absent. frameRate is optional.
 */
class EncodingOption(
    @Expose val id: String,
    @Expose val name: String,
    @Expose val width: Int,
    @Expose val height: Int,
    @Expose val frameRate: Float?
)

/**
 * DRM of a video: its type, its source and where that source came from, and the license and
 * certificate addresses.
 */
class Drm(
    @Expose val type: String?,
    @Expose val source: String?,
    @Expose val sourceFrom: String?,
    @Expose val licenseUrl: String?,
    @Expose val certificationUrl: String?
)

/**
 * A key-value pair attached to a download or a stream. name and value are required by type.
 */
class Key(@Expose val type: String?, @Expose val name: String, @Expose val value: String)

class Download(@Expose val source: String?, @Expose val keys: List<Key>?)

/**
 * One stream choice: its type, source and required keys, plus its own videos and dimension in the
 * same shape as Videos.
 */
class Stream(
    @Expose val type: String?,
    @Expose val source: String,
    @Expose val sourceFrom: String?,
    @Expose val keys: List<Key>?,
    @Expose val videos: List<Video>?,
    @Expose val dimension: String?,
    @Expose val dimensionRendering: DimensionRendering?
)

/**
 * extInfos is required by type but is null if the JSON lacks it. The other numbers are optional.
 */
class StreamTemplateBody(
    @Expose val version: Int?,
    @Expose val resolution: String?,
    @Expose val bandwidth: Int?,
    @Expose val format: String?,
    @Expose val extInfos: List<Double>,
    @Expose val mediaSequence: Long?
)

/**
 * language and source are the required parts. The rest are optional labels and locale details.
 */
class Caption(
    @Expose val language: String,
    @Expose val country: String?,
    @Expose val locale: String?,
    @Expose val label: String?,
    @Expose val subLabel: String?,
    @Expose val type: String?,
    @Expose val fanName: String?,
    @Expose val source: String
)

class Thumbnails(@Expose val list: List<Thumbnail>?, @Expose val sprites: List<Sprite>?)

/** Sprite sheets: "#" in [source] stands for the page number. */
class Sprite(
    @Expose val source: String,
    @Expose val totalPage: Int,
    @Expose val thumbnailWidth: Int,
    @Expose val thumbnailHeight: Int,
    @Expose val allThumbnailCount: Int,
    @Expose val rowCount: Int,
    @Expose val columnCount: Int,
    @Expose val interval: Int
)

/**
 * event and offset are required by type, and a missing offset reads as 0. The url is optional.
 */
class Default(@Expose val event: String, @Expose val offset: Long, @Expose val url: String?)

/**
 * enable reads as false when absent. data is accompanied by contentEncoding, which names how it is
 * encoded.
 */
class ExternalFeature(
    @Expose val enable: Boolean,
    @Expose val data: String?,
    @Expose val contentEncoding: String?,
    @Expose val properties: Property?
)

/**
 * The layout of a spherical video: its stereo mode, its projection type and the projection's
 * header.
 */
class SphericalVideoV1(
    @Expose val stereoMode: String?,
    @Expose val projectionType: String?,
    @Expose val projectionHeader: ProjectionHeader?
)

/**
 * Orientation angles of the projection, each of them optional.
 */
class ProjectionHeader(@Expose val pitch: Float?, @Expose val roll: Float?, @Expose val yaw: Float?)
