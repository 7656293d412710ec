/*
 * Gson models for the audio cloud's play and download tokens, manifests, play history and
 * analytics reports, plus the query options for progressive and HLS play. Both option classes
 * render their fields through the shared commonQuery, so the two formats send the same query keys
 * in the same order. AudioLog is a mutable holder filled during a play; isValid only requires its
 * two ids to be non-empty.
 */
package com.naver.zentemex.api.audioplatform

import com.google.gson.annotations.Expose
import com.naver.zentemex.utils.QueryBuilder

/** Progressive-download play options. */
data class PdAudioPlayParams(
    override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
    override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
    override val urlExpirationTime: Int = 3600,
    override val urlExpirationRatio: Float = 2F
) : AudioCloudParams {
    /**
     * The query follows commonQuery's order: acceptCodecs, quality, urlExpirationTime,
     * urlExpirationRatio. With the defaults, the two expiry values are 3600 and 2.
     */
    override fun toQueryString(): String = commonQuery(this).toString()
}

/** HLS play options. */
data class HlsAudioPlayParams(
    override val acceptCodecs: List<AudioCloudParams.Codec> = AudioCloudParams.DEFAULT_ACCEPT_CODECS,
    override val quality: AudioCloudParams.Quality = AudioCloudParams.DEFAULT_QUALITY,
    override val urlExpirationTime: Int = 3600,
    override val urlExpirationRatio: Float = 2F
) : AudioCloudParams {
    /**
     * This builds the same query as the progressive options. The two classes carry the same
     * fields, and only their type tells them apart.
     */
    override fun toQueryString(): String = commonQuery(this).toString()
}

/**
 * An empty codec list leaves acceptCodecs out entirely rather than sending an empty value; the
 * other three pairs are always appended. Codecs are joined with commas, so codecs A and B give one
 * value A,B.
 */
private fun commonQuery(params: AudioCloudParams) = QueryBuilder().apply {
    if (params.acceptCodecs.isNotEmpty()) {
        appendPair("acceptCodecs", params.acceptCodecs.joinToString(","))
    }
    // The Quality object itself is passed to appendPair, so its text form decides what is sent.
    appendPair("quality", params.quality)
    appendPair("urlExpirationTime", params.urlExpirationTime)
    appendPair("urlExpirationRatio", params.urlExpirationRatio)
}

/** The decoded play token: the audio, its infra log and its DRM. */
class AudioManifest2(
    @Expose val audioInfo: AudioInfo2?,
    @Expose val ail: AudioInfraLog2?,
    @Expose val drmInfo: DrmInfo?
)

/**
 * Describes the audio a token plays: its id, address, bitrate in kbps, codec and object type. The
 * content-provider and region fields are optional.
 */
class AudioInfo2(
    @Expose val audioId: String?,
    @Expose val url: String?,
    @Expose val kbps: Int?,
    @Expose val codec: String?,
    @Expose val objectType: String?,
    @Expose val cpContentId: String? = null,
    @Expose val cpNo: Long? = null,
    @Expose val region: String? = null
)

/** Infra log of a token: quality id, duration (ms) and service id. */
class AudioInfraLog2(@Expose val q: String?, @Expose val du: Long?, @Expose val sid: Int?)

class DrmInfo(@Expose val drmType: String?, @Expose val licenseUrl: String?, @Expose val licenseToken: String?)

/**
 * result is null when the answer carries none, so it must be checked before playToken is read.
 */
class PlayTokenResponse(@Expose val message: String?, @Expose val result: Result?) {
    class Result(@Expose val playToken: String)
}

/**
 * Follows the same shape as PlayTokenResponse, but the result holds a list of download tokens,
 * each wrapped in its own object.
 */
class DownloadTokenResponse(@Expose val message: String?, @Expose val result: Result?) {
    class Result(@Expose val downloadTokens: List<Token>)
    class Token(@Expose val downloadToken: String)
}

/** An address in a manifest. */
class ContentUri(@Expose val url: String?)

/**
 * A progressive address together with its bitrate in kbps.
 */
class Progressive(@Expose val url: String?, @Expose val kbps: Int?)

/** Infra log of a manifest: quality id, duration (ms) and service id. */
class AudioInfraLog(@Expose val q: String?, @Expose val du: Long?, @Expose val sid: Int?)

/** The user's play history of contents; positions in seconds. */
class ContentsInfo(@Expose val contents: List<Content>?) {
    /**
     * isComplete is a non-null Boolean, so a content without that field reads as false after Gson
     * parsing.
     */
    class Content(@Expose val contentsId: String?, @Expose val position: Double?, @Expose val isComplete: Boolean)
}

/** What the audio analytics gather during one play, sent as play count and play quality. */
class AudioLog {
    /**
     * Empty ids mark a log that is not yet filled. isValid stays false until both audioId and
     * serviceId hold non-empty text.
     */
    var audioId: String = ""
    var serviceId: String = ""
    /** Times in ms. */
    var it: Long = 0L
    var qit: Long = 0L
    var st: Long = 0L
    var wt: Long = 0L
    /**
     * duration stays null until it is known, unlike the other fields, which start at zero or
     * empty.
     */
    var duration: Long? = null
    var ct: String = ""
    var ns: String = ""
    var quality: String = ""

    /**
     * Only the two ids are checked, so zero times and an empty ct, ns or quality still count as
     * valid.
     */
    fun isValid(): Boolean = audioId.isNotEmpty() && serviceId.isNotEmpty()

    /**
     * Lists every field, for logging.
     */
    override fun toString(): String =
        "AudioLog(audioId=$audioId, serviceId=$serviceId, it=$it, qit=$qit, st=$st, wt=$wt, duration=$duration, ct=$ct, ns=$ns, quality=$quality)"
}

/** The play quality report. */
class AudioPlayQuality(
    @Expose val serviceId: String,
    @Expose val audioId: String,
    @Expose val playTime: String,
    @Expose val playtracePoint: String,
    @Expose val totalBufferingTime: String,
    @Expose val table: List<Quality>,
    @Expose val connectionType: String,
    @Expose val networkState: String,
    @Expose val extra: String,
    @Expose val stg: String
) {
    /**
     * One row of the quality table. Its numbers are sent as text, like the report's other fields.
     */
    class Quality(@Expose val kbps: String, @Expose val bufferingTime: String, @Expose val waitCount: String)
}
