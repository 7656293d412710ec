/*
 * Parses a broadcast URL into what the viewer needs and carries it between Activities as a
 * Parcelable. The URL is the single source. Every derived value (type, id, external service, query
 * flags) is recomputed from the parsed Uri on each read, and setting url reparses it, so derived
 * values always follow the current URL. Parceling writes the URL and every constructor property in
 * a fixed order, and CREATOR reads them back in the same order. The extension helpers at the end
 * build the LCS beacon info, reporting whether the device has an HEVC decoder.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import android.media.MediaCodecList
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.naver.zentemex.utils.MimeTypeUtil
import com.naver.zentemex.utils.removeQueryParameters
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.RequestLcsReason
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerFeature
import urls.ViewerUrls

/**
 * 뷰어 요청 정보. 방송 URL 을 해석해 뷰어 종류, 방송 id, 외부 연동 정보와 쿼리 파라미터를 가진다.
 *
 * URL 형식: `https://{host}/[externals/{externalServiceId}/](lives|replays|shortclips)/{id}?{query}`
 */
class CalreDexViewerRequestInfo(
    url: String,
    val standByImageUrl: String? = null,
    val inheritedParam: String? = null,
    val event: Boolean? = null,
    val backgroundImageUrl: String? = null,
    val recommend: Boolean? = null,
    val recommendTooltip: String? = null,
    val hasVid: Boolean = false,
    val extraParam: String? = null,
    val inflowSource: String? = null,
    val inflowMedium: String? = null,
    val inflowCampaign: String? = null,
    val inflowContent: String? = null,
    val isBackToJalvoVan: Boolean = false,
    /** When the request was made; tells this request from an earlier one for the same broadcast. */
    val requestDuration: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * The setter keeps uri in step with url; consumeNotificationQuery relies on it to drop a query
     * and reparse.
     */
    var url: String = url
        set(value) {
            field = value
            uri = Uri.parse(value)
        }

    /**
     * Set from the constructor parameter, because a Kotlin property initializer doesn't run the
     * setter above.
     */
    private var uri: Uri = Uri.parse(url)

    val viewerUrl: String
        get() = url

    private val pathSegments: List<String>
        get() = uri.pathSegments

    /** The path segment that names the viewer: lives, replays or shortclips. */
    private val typeSegmentIndex: Int
        get() = pathSegments.indexOfFirst { it in TYPE_SEGMENTS }

    /**
     * A URL with no type segment falls to LIVE, so viewerType alone can't tell a live from an
     * unparsed URL. For example, /externals/abc/replays/42 gives REPLAY.
     */
    val viewerType: BroadcastType
        get() = when (pathSegments.getOrNull(typeSegmentIndex)) {
            SEGMENT_REPLAYS -> BroadcastType.REPLAY
            SEGMENT_SHORTCLIPS -> BroadcastType.SHORT_CLIP
            else -> BroadcastType.LIVE
        }

    /** The id after the viewer segment, 0 where the URL has none. */
    val viewerId: Long
        get() = pathSegments.getOrNull(typeSegmentIndex + 1)?.toLongOrNull()?.takeIf { typeSegmentIndex >= 0 } ?: 0L

    /** Tells one request from another, as the pager's item id. */
    val requestId: Long
        get() = viewerId

    /**
     * Needs a real type segment: without one, viewerType still reports LIVE. viewerId returns 0
     * because its takeIf rejects index -1, which would otherwise parse segment 0.
     */
    val isLive: Boolean
        get() = typeSegmentIndex >= 0 && viewerType == BroadcastType.LIVE

    val isReplay: Boolean
        get() = viewerType == BroadcastType.REPLAY

    val isJalvoVan: Boolean
        get() = viewerType == BroadcastType.SHORT_CLIP

    /** A replay or a short clip: a video on demand. */
    val isVod: Boolean
        get() = isReplay || isJalvoVan

    /** A live, whose screen follows the broadcast's status (standby, on air, ended). */
    val isStatusBased: Boolean
        get() = isLive

    /**
     * Combines type and id, so a replay and a live with the same id get different keys.
     */
    val requestKey: String
        get() = "${viewerType.value}_$viewerId"

    /** The broadcast's id for a live or a replay, 0 for a short clip. */
    val broadcastId: Long
        get() = if (isJalvoVan) 0L else viewerId

    /**
     * Null for a short clip or a URL without an id, since both give broadcastId 0.
     */
    val liveId: Long?
        get() = broadcastId.takeIf { it > 0 }

    val jalvoVanId: Long
        get() = if (isJalvoVan) viewerId else 0L

    /** The short clip the viewer was opened from (`jalvoVanId` query). */
    val paramJalvoVanId: Long?
        get() = query("jalvoVanId")?.toLongOrNull()

    /**
     * The segment after externals; null when that segment is missing or is the last one. For
     * example, /externals/abc/lives/7 gives abc.
     */
    val externalServiceId: String?
        get() = pathSegments.indexOf(SEGMENT_EXTERNALS).takeIf { it >= 0 }?.let { pathSegments.getOrNull(it + 1) }

    fun isExternal(): Boolean = externalServiceId != null

    val tr: String? get() = query("tr")
    /**
     * The getters that use orEmpty turn a missing query into an empty string, while the nullable
     * ones keep null to mean absent.
     */
    val esuk: String get() = query("esuk").orEmpty()
    val esun: String get() = query("esun").orEmpty()
    val esua: String get() = query("esua").orEmpty()
    val esug: String get() = query("esug").orEmpty()
    val swipe: String? get() = query("swipe")
    val srk: String? get() = query("srk")
    val from: String? get() = query("from")
    val fm: String? get() = query("fm")
    val sn: String? get() = query("sn")
    val ea: String? get() = query("ea")
    val loungeToken: String get() = query("loungeToken").orEmpty()
    val eventBroadcast: Boolean? get() = event

    /** The short clip to go back to, where the viewer was opened from one (`jalvoVanUrl` query). */
    val jalvoVanUrl: String? get() = query("jalvoVanUrl")

    /**
     * True when the constructor flag is set or when the URL names a short clip to return to.
     */
    val isFromJalvoVan: Boolean
        get() = isBackToJalvoVan || jalvoVanUrl != null

    /**
     * A blank esuk counts as absent.
     */
    fun getExternalUserEsuk(): String? = esuk.takeIf { it.isNotBlank() }

    /**
     * Sound is off when disabledFeatures names the sound feature or a parent of its key.
     */
    fun isSoundOff(): Boolean = isDisabledFeature(ViewerFeature.FEATURE_SOUND)

    /** The `noti` query: whether the viewer opened from a notification that asks for the alarm dialog. */
    val notification: TriState
        get() = when (query(QUERY_NOTIFICATION)) {
            "true" -> TriState.TRUE
            "false" -> TriState.FALSE
            else -> TriState.EMPTY
        }

    /** Drops a one-shot query from the URL, so a reused URL doesn't act on it again. */
    fun consumeNotificationQuery(key: String) {
        // Reassigning url runs its setter, which reparses uri so no query getter sees the key
        // again.
        url = uri.removeQueryParameters(key).toString()
    }

    /**
     * Only the exact value false blocks swipe; a missing or any other value leaves it allowed.
     */
    fun isSwipeBlocked(): Boolean = swipe == "false"

    /** Opened from a list of related lives (`relatedLive=true`). */
    fun isRelatedLive(): Boolean = query("relatedLive") == "true"

    /** The link asks for the landscape layout (`isLandscape=true`). */
    fun isLandscapeScheme(): Boolean = query("isLandscape") == "true"

    /** Whether the page shows its recommendations, as the request gave it. */
    val isRecommendVisible: Boolean?
        get() = recommend

    /**
     * The `disabledFeatures` query lists feature keys, comma-separated; a disabled feature also
     * disables the features nested under it by name ("contentLayer" disables "contentLayer.right").
     */
    fun isDisabledFeature(feature: ViewerFeature): Boolean =
        query(QUERY_DISABLED_FEATURES)?.split(",")?.map { it.trim() }
            ?.any { feature.key == it || feature.key.startsWith("$it.") } == true

    /**
     * All three must be non-blank; one missing value counts the same as none.
     */
    fun hasFmSnEa(): Boolean = !fm.isNullOrBlank() && !sn.isNullOrBlank() && !ea.isNullOrBlank()

    /**
     * Android's getQueryParameter throws UnsupportedOperationException for a non-hierarchical URI
     * such as mailto:x, and that case is read here as no value.
     */
    private fun query(key: String): String? = try {
        uri.getQueryParameter(key)
    } catch (e: UnsupportedOperationException) {
        null
    }

    /** The URL with `liveId` in place of the current broadcast id. */
    fun withLiveId(liveId: Long): String {
        val segments = pathSegments.toMutableList()
        val index = typeSegmentIndex
        // Without a type segment, or a segment after it, there is nothing to replace, so the URL
        // is returned as is.
        if (index < 0 || index + 1 >= segments.size) return url
        segments[index + 1] = liveId.toString()
        // buildUpon keeps the scheme, host and query, so only the path changes: /lives/7?tr=x with
        // 9 becomes /lives/9?tr=x.
        return uri.buildUpon().path(segments.joinToString("/", prefix = "/")).build().toString()
    }

    /**
     * Both log strings use this, so a field added here shows in every log line.
     */
    fun getViewerInfoString(): String =
        "viewerType=$viewerType, viewerId=$viewerId, externalServiceId=$externalServiceId, tr=$tr"

    fun toLogString(): String = "url=$url, ${getViewerInfoString()}"

    val viewerInfoForLog: String
        get() = getViewerInfoString()

    /** The page-view (LCS) beacon of this viewer: its URL (`u`), referer (`r`) and HEVC playback (`hvc`). */
    fun createLcsRequest(hvcEnable: Boolean): String =
        Uri.parse(ViewerUrls.getLcsUrl()).buildUpon()
            .appendQueryParameter("u", url)
            .apply { from?.let { appendQueryParameter("r", it) } }
            .appendQueryParameter("hvc", hvcEnable.toString())
            .build().toString()

    val description: String
        get() = toLogString()

    /** The recommendation's message that came with the request, shown as its tooltip. */
    fun getRecommendMessage(): String? = recommendTooltip

    override fun toString(): String = "CalreDexViewerRequestInfo(${toLogString()})"

    /**
     * The order here must match CREATOR's reads exactly. Nullable Booleans go through writeValue
     * to keep null, and plain Booleans are written as 0 or 1 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(standByImageUrl)
        dest.writeString(inheritedParam)
        dest.writeValue(event)
        dest.writeString(backgroundImageUrl)
        dest.writeValue(recommend)
        dest.writeString(recommendTooltip)
        dest.writeInt(if (hasVid) 1 else 0)
        dest.writeString(extraParam)
        dest.writeString(inflowSource)
        dest.writeString(inflowMedium)
        dest.writeString(inflowCampaign)
        dest.writeString(inflowContent)
        dest.writeInt(if (isBackToJalvoVan) 1 else 0)
        dest.writeLong(requestDuration)
    }

    override fun describeContents(): Int = 0

    companion object {
        private const val SEGMENT_LIVES = "lives"
        private const val SEGMENT_REPLAYS = "replays"
        private const val SEGMENT_SHORTCLIPS = "shortclips"
        private const val SEGMENT_EXTERNALS = "externals"
        private const val QUERY_NOTIFICATION = "noti"
        private const val QUERY_DISABLED_FEATURES = "disabledFeatures"
        private val TYPE_SEGMENTS = setOf(SEGMENT_LIVES, SEGMENT_REPLAYS, SEGMENT_SHORTCLIPS)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CalreDexViewerRequestInfo> {
            // Reads in writeToParcel's order; a null URL becomes empty, and requestDuration is
            // restored from the parcel rather than reset to the current time.
            override fun createFromParcel(source: Parcel): CalreDexViewerRequestInfo =
                CalreDexViewerRequestInfo(
                    source.readString().orEmpty(),
                    source.readString(),
                    source.readString(),
                    source.readValue(Boolean::class.java.classLoader) as Boolean?,
                    source.readString(),
                    source.readValue(Boolean::class.java.classLoader) as Boolean?,
                    source.readString(),
                    source.readInt() == 1,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() == 1,
                    source.readLong(),
                )

            override fun newArray(size: Int): Array<CalreDexViewerRequestInfo?> = arrayOfNulls(size)
        }
    }
}

/** The page-view (LCS) beacon's request for this page. */
internal fun CalreDexViewerRequestInfo.makeLcsInfo(reason: RequestLcsReason): CalreDexViewerRequestLcsInfo =
    CalreDexViewerRequestLcsInfo(url, from, viewerUrl, createLcsRequest(isHevcDecodable()), reason)

/** Whether the device can decode HEVC video, as the LCS beacon reports. */
private fun isHevcDecodable(): Boolean = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
    .any { !it.isEncoder && MimeTypeUtil.VIDEO_HEVC in it.supportedTypes }
