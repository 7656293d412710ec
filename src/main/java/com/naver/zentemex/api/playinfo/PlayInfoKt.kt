/*
 * Converts a play-info response into a Media object for the player. mediaOf is the entry point: it
 * builds API endpoints, tracking events, the QoE policy, metadata, subtitles, thumbnails, the ad
 * request, stream sets, HLS master playlists and loudness settings. When streams is empty, the
 * videos list becomes group 0. Otherwise each stream becomes one group, led by an adaptive entry
 * and followed by its fixed-resolution entries, and the videos list is appended as one more group.
 * A resolution-keyed downloads map, built once in mediaOf, is passed down to every stream builder,
 * and the first stream's MediaDimension is shared by all groups.
 */
package com.naver.zentemex.api.playinfo

import android.net.Uri
import android.os.Build
import android.util.Base64
import com.google.gson.reflect.TypeToken
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DimensionMode
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaSourceInfo
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.MediaThumbnail
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.ProjectionType
import com.naver.zentemex.StereoMode
import com.naver.zentemex.analytics.qoe.Policy
import com.naver.zentemex.analytics.qoe.Tracking
import com.naver.zentemex.analytics.trackings.TrackingTimeBase
import com.naver.zentemex.analytics.trackings.TrackingType
import com.naver.prismplayer.api.VodPlayUri
import com.naver.zentemex.api.parseJson
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.manifest.hls.MasterPlaylist
import com.naver.zentemex.manifest.hls.HlsMediaParam
import com.naver.zentemex.manifest.hls.MediaType
import com.naver.zentemex.manifest.hls.SegmentTemplate
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.SegmentType
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.cacheKeyExtractor
import com.naver.zentemex.security.toSecureHlsDownloadUri
import com.naver.zentemex.utils.SupportedLocale
import com.naver.zentemex.utils.buildStreamId
import com.naver.zentemex.utils.buildVideoId
import com.naver.zentemex.utils.createStreamSet
import com.naver.zentemex.utils.MediaUtils
import com.naver.zentemex.utils.dimensionSuffix
import com.naver.zentemex.utils.isNullString
import com.naver.zentemex.utils.parseMillis
import com.naver.zentemex.utils.parseMillisLong
import com.naver.zentemex.utils.parseUri
import com.naver.zentemex.utils.resolveHeight
import com.naver.zentemex.utils.secondsToMillisInt
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val TAG = "PlayInfo"

/**
 * These keys are matched against the name field of each entry in meta.apiList; an endpoint whose
 * name matches none of them is never read.
 */
private const val API_PLAYCOUNT = "count"

private const val API_PLAYQUAILTY = "playQuality"

private const val API_PLAYTIME = "playTime"

private const val API_SHARE = "share"

private const val API_WATCHING = "watching"

private const val API_WAITING = "waiting"

/**
 * Only this exact dimension value enables 180/360 handling in mediaDimensionOf; any other value,
 * including null, gives a normal dimension.
 */
private const val DEFAULT_360_DEGREE_DIMENSION_STRING = "360"

/**
 * Parses adInfo as a JSON array of string maps and returns the "adSystem" value of the first
 * element only. A null input, a parse failure (caught by runCatching), an empty list, or a first
 * element without that key all give null. For example, [{"adSystem":"A"},{"adSystem":"B"}] yields
 * "A".
 */
internal fun adSystemOf(adInfo: String?): String? {
    if (adInfo == null) {
        return null
    }
    return runCatching {
        // The anonymous TypeToken subclass keeps the generic List<Map<String, String>> type
        // available at runtime for the Gson-based parse.
        val listType = object : TypeToken<List<Map<String, String>>>() {}.type
        val list: List<Map<String, String>>? = adInfo.parseJson(listType)
        return@runCatching list?.map { it["adSystem"] }?.firstOrNull()
    }.getOrNull()
}

/**
 * Builds a master playlist from per-video segment templates. It is all-or-nothing: if the list is
 * null or empty, or any single video lacks a template, the whole stream gets no manifest.
 */
private fun createHlsManifestParam(stream: Stream): MasterPlaylist? {
    val videos = stream.videos
    if (videos.isNullOrEmpty() || videos.any { it.template == null }) return null

    val params = linkedMapOf<String, HlsMediaParam>()
    // Each loop pass overwrites version, so the master playlist takes the version of the last
    // video, or 3 if that video's template body has none.
    var version: Int = 3

    val mainId = cacheKeyExtractor.map(stream.source.parseUri())
    videos.forEach {
        val trackId = cacheKeyExtractor.map(it.source?.parseUri())
        version = it.template?.body?.version ?: 3
        // A value such as "1280x720" splits into ["1280", "720"] for the width and height below.
        val resolution = it.template?.body?.resolution
            ?.split('x')
        // Bandwidth comes from the template when present; otherwise it is the summed video and
        // audio bitrate passed through secondsToMillisInt. For width and height, a non-numeric
        // part throws inside runCatching and falls back to encodingOption. A null resolution or a
        // missing second part yields null, and the elvis then falls back the same way. For
        // example, "1280x720" gives 1280/720, and "1280" gives 1280 plus the encoded height.
        val videoTrack = VideoTrack(
            id = it.id,
            bitrate = it.template?.body?.bandwidth ?: ((it.bitrate.video ?: 0.0) + (it.bitrate.audio ?: 0.0)).secondsToMillisInt(),
            width = runCatching { resolution?.firstOrNull()?.toInt() }.getOrDefault(it.encodingOption.width) ?: it.encodingOption.width,
            height = runCatching { resolution?.getOrNull(1)?.toInt() }.getOrDefault(it.encodingOption.height) ?: it.encodingOption.height
        )
        // mediaSequence defaults to 0 when the template body has none.
        val segmentTemplate = SegmentTemplate(
            it.template?.body?.format,
            it.template?.body?.extInfos,
            it.template?.body?.mediaSequence ?: 0L
        )

        // The linked map keeps video order. A later video whose source maps to an existing trackId
        // replaces the earlier entry.
        params[trackId] = HlsMediaParam(
            fileName = trackId,
            track = videoTrack,
            streamType = MediaType.VIDEO,
            version = version,
            segmentTemplate = segmentTemplate
        )
    }
    if (params.isEmpty()) return null
    return MasterPlaylist(
        masterUri = mainId,
        mediaPlaylists = params,
        version = version,
    )
}

/**
 * dimension 정보를 기반으로 MediaDimension 를 생성합니다.
 *
 * @param dimension dimension
 * @param dimensionRendering 렌더링 정보
 * @param copyProtection 캡처 방지 여부
 */
internal fun createMediaDimension(dimension: String?, dimensionRendering: DimensionRendering?, copyProtection: Boolean = false): MediaDimension {
    // Without rendering info every spherical field is null, and mediaDimensionOf then defaults the
    // stereo mode to mono and all angles to 0.
    val sphericalVideoV1 = dimensionRendering?.sphericalVideoV1
    return mediaDimensionOf(
        dimension = dimension,
        stereoMode = sphericalVideoV1?.stereoMode,
        projectionType = sphericalVideoV1?.projectionType,
        pitch = sphericalVideoV1?.projectionHeader?.pitch,
        roll = sphericalVideoV1?.projectionHeader?.roll,
        yaw = sphericalVideoV1?.projectionHeader?.yaw,
        copyProtection = copyProtection
    )
}

/**
 * MediaStream 들의 목록을 생성합니다.
 *
 * @param group MediaStream 그룹번호
 * @param videos [Video] 들
 * @param maxResolution 최대 해상도
 * @param dimensionType [MediaDimension] 의 dimension 정보
 * @param secureParameters HLS 인증정보
 * @param contentProtections DRM 정보
 * @param downloads 해상도별 다운로드 정보
 */
private fun createMediaStreamList(
    group: Int,
    videos: List<Video>?,
    maxResolution: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Int.MAX_VALUE else 1080,
    dimensionType: DimensionMode = DimensionMode.DIMENSION_NORMAL,
    secureParameters: Map<String, String>? = null,
    contentProtections: List<ContentProtection>? = null,
    downloads: Map<Int, Download> = emptyMap()
): List<MediaStream>? {
    // Orders by resolution, highest first, then by video bitrate, highest first. For example,
    // (1080, 5000), (1080, 3000) and (720, 4000) come out in that order.
    val comparator: Comparator<Pair<Video, Int>> = compareByDescending<Pair<Video, Int>> { it.second }.thenByDescending {
        it.first.bitrate.video
    }
    // A video is kept if it has a source, or if it has no source but carries DRM info. It must
    // also not exceed maxResolution, which by default is unlimited on API 24+ and 1080 below.
    return videos?.asSequence()
        ?.map { video -> video to parseFixedStreamResolution(video) }
        ?.filter { (v, res) ->
            (isNullString(v.source) && v.drm != null || !isNullString(v.source)) && res <= maxResolution
        }
        ?.sortedWith(comparator)
        ?.mapIndexed { index, pair ->
            var capacity = pair.second
            // Resolution 0 picks the download with the highest resolution key not above
            // maxResolution. Other resolutions need an exact key match, and no match means
            // Uri.EMPTY.
            val download: Download? = if (capacity == 0) {
                // get auto max quality first
                downloads.keys.filter { it <= maxResolution }
                    .maxOrNull()?.let { max ->
                        downloads[max]
                    }
            } else {
                downloads[capacity]
            }
            // The index passed here is the position after sorting, so stream ids follow the
            // resolution/bitrate order.
            mediaStreamOf(
                group,
                pair.first,
                index,
                pair.second,
                dimensionType,
                secureParameters,
                contentProtections,
                download?.downloadUri ?: Uri.EMPTY,
            )
        }?.groupBy {
            // Groups streams of equal level. groupBy keeps the order in which keys first appear,
            // so the sorted order survives the regrouping.
            val capacity = (it.track as? VideoTrack)?.level

            return@groupBy capacity
        }?.map { items ->
            val size = items.value.size
            // Inside one resolution group, higher-bitrate entries get more "+" marks so their
            // names stay distinct. For example, three 1080 entries become name++, name+ and name,
            // while a single entry keeps its name.
            items.value.mapIndexed { index, stream ->
                var name = stream.track.displayName
                val trackBuilder = stream.track.toBuilder()
                if (size > 1) {
                    name += "+".repeat(size - index - 1)
                }
                //  Adding Track Info.
                stream.copyWith(
                    track = trackBuilder.setDisplayName(name).build(),
                )
            }
        }?.flatten()
}

/**
 * Returns the adaptive entry first, then the fixed streams. Key entries become secure parameters
 * by name, and with duplicate names the last value wins.
 */
private fun createMediaStreamListFromStreamList(
    group: Int,
    stream: Stream,
    dimension: MediaDimension,
    downloads: Map<Int, Download> = emptyMap()
): List<MediaStream> {
    val streams = mutableListOf<MediaStream>()
    val params = stream.keys?.map { it.name to it.value }?.toMap()
    // Uses the same API-level cap as the default in createMediaStreamList, so the adaptive entry
    // and the fixed streams filter downloads identically.
    val r = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Int.MAX_VALUE else 1080

    // The adaptive entry takes the download with the highest resolution within the cap, or
    // Uri.EMPTY when none qualifies.
    val download = downloads.keys.filter { it <= r }
        .maxOrNull()?.let { max ->
            downloads[max]
        }

    // For SHLS streams, a SECURE_VOD protection is built from the key of type "url" named "auth",
    // and its value may be null. This one list is given to both the adaptive entry and every fixed
    // stream.
    val contentProtections = if (stream.type == "SHLS") {
        val drmAuth = stream.keys?.firstOrNull { it.type == "url" && it.name == "auth" }?.value
        listOf(
            ContentProtection(DrmSystem.SECURE_VOD, drmAuth)
        )
    } else null

    streams.add(
        MediaStream(
            uriFrom = stream.sourceFrom,
            uri = stream.source.parseUri(),
            secureParameters = params,
            contentProtections = contentProtections,
            track = VideoTrack(id = buildStreamId(group), level = 0, adaptive = true),
            downloadUri = download?.downloadUri ?: Uri.EMPTY
        )
    )
    // Fixed streams follow the adaptive entry, and a null list adds nothing.
    createMediaStreamList(
        group = group,
        videos = stream.videos,
        secureParameters = params,
        maxResolution = r,
        contentProtections = contentProtections,
        dimensionType = dimension.dimensionType,
        downloads = downloads
    )?.let { streams.addAll(it) }

    return streams
}

/**
 * The videos-only path passes no secure parameters or content protections and uses the default
 * resolution cap. A null result becomes an empty list.
 */
private fun createMediaStreamListFromVideos(group: Int, videos: Videos?, dimension: MediaDimension, downloads: Map<Int, Download> = emptyMap()): List<MediaStream> {
    return createMediaStreamList(
        group,
        videos?.list,
        dimensionType = dimension.dimensionType,
        downloads = downloads
    ).orEmpty()
}

/**
 * PlayInfo 를 기반으로 QoE Policy 를 생성합니다.
 */
internal val PlayInfo.qoePolicy: Policy?
    get() {
        // No policy exists without both a transaction id and a creation time, or when there are no
        // stat policies.
        val tId = this.tId
        val created = this.transactionCreatedTime
        if (tId == null || created == null) return null
        val statPolicies = trackings?.statPolicy?.map { it.copy() }?.toList()
        return if (statPolicies.isNullOrEmpty()) {
            null
        } else {
            Policy(
                tid = tId,
                created = created,
                tracking = Tracking(statPolicies)
            )
        }
    }

/**
 * 3D 포스트 프로세싱 설정 정보를 생성합니다.
 *
 * @param dimension 영상 차원 정보
 * @param stereoMode 스테레오 모드
 * @param projectionType 투영 방식
 * @param pitch pitch
 * @param roll roll
 * @param yaw yaw
 * @param copyProtection 캡처 방지 여부
 */
internal fun mediaDimensionOf(
    dimension: String?,
    stereoMode: String?,
    projectionType: String?,
    pitch: Float?,
    roll: Float?,
    yaw: Float?,
    copyProtection: Boolean = false
): MediaDimension {
    /**
     * dimension 생성
     * 차원 종류
     *  - general
     *  - 180 degree
     *  - 360 degree
     */
    val dimensionType = when (dimension) {
        // Under the 360 dimension value, a half-equirectangular projection means 180 degrees, and
        // every other projection, including null, means 360.
        DEFAULT_360_DEGREE_DIMENSION_STRING -> {
            when (projectionType) {
                "HALF_EQUIRECTANGULAR" -> DimensionMode.DIMENSION_180
                else -> DimensionMode.DIMENSION_360
            }
        }
        else -> DimensionMode.DIMENSION_NORMAL
    }

    /**
     * stereo 모드 생성
     * 스테레오 모드 종류
     *  - 좌우
     *  - 상하
     *  - 모노
     */
    val stereo = when (stereoMode) {
        "MONO", null -> StereoMode.STEREO_MONO
        "LEFT_RIGHT" -> StereoMode.STEREO_LEFT_RIGHT
        "TOP_BOTTOM" -> StereoMode.STEREO_TOP_BOTTOM
        "STEREO_CUSTOM" -> StereoMode.STEREO_LEFT_RIGHT
        else -> StereoMode.STEREO_MONO
    }
    /**
     * 프로젝션 타입 생성
     * 프로젝션 타입 종류
     *  - Equi Rectangular
     *  - Half Equi Rectangular
     *  - cube
     *  - Mesh
     */
    val projection = when (projectionType) {
        "EQUIRECTANGULAR" -> {
            // Both equirectangular variants share one projection; the half-sphere case shows only
            // in dimensionType.
            ProjectionType.PROJECTION_EQUIRECTANGULAR
        }
        "HALF_EQUIRECTANGULAR" -> {
            ProjectionType.PROJECTION_EQUIRECTANGULAR
        }
        "CUBEMAP" -> {
            ProjectionType.PROJECTION_CUBE
        }
        "MESH_PROJECTION" -> {
            ProjectionType.PROJECTION_MESH
        }
        else -> {
            // An unknown or null projection falls back to equirectangular for 360 content and to
            // plain otherwise. For example, dimension "360" with a null projection gives
            // DIMENSION_360 with EQUIRECTANGULAR.
            if (dimension == DEFAULT_360_DEGREE_DIMENSION_STRING) {
                ProjectionType.PROJECTION_EQUIRECTANGULAR
            } else {
                ProjectionType.PROJECTION_PLAIN
            }
        }
    }

    // Missing orientation angles default to 0.
    return MediaDimension(
        dimensionType = dimensionType,
        projectionType = projection,
        stereoMode = stereo,
        pitch = pitch ?: 0F,
        roll = roll ?: 0F,
        yaw = yaw ?: 0F,
        copyProtected = copyProtection
    )
}

/**
 * 플레이시나리오를 통해 내려 받은 플레이정보로 Media 객체를 생성합니다.
 *
 * @param playInfo 플레이정보
 * @param apiStage API 단계 ( Default: RELEASE )
 * @param region Service 의 REGION
 * @return [Media]
 */
@Suppress("unused")
fun mediaOf(
    playInfo: PlayInfo,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    region: String? = MediaUtils.defaultRegion()
): Media {
    Logger2.debug(TAG, "errorCode = ${playInfo.errorCode}")

    // Entries with an empty name or source are dropped. The offset is converted from seconds, so
    // 1.5 becomes 1500 ms. Every detail gets the same hmac for the stage, and duplicate names keep
    // the last entry.
    val apis = playInfo.meta?.apiList?.filter { it.name.isNotEmpty() && it.source.isNotEmpty() }
        ?.map {
            val detail = MediaApi.Detail(
                uri = Uri.parse(it.source),
                offsetMs = (it.offset * 1000).toLong(), // offset(초) -> 밀리초
                callbackData = it.callbackData,
                hmac = VodPlayUri.hmacOf(apiStage)
            )
            it.name to detail
        }?.toMap()
    // Computed once, because both the QoE request and the meta transaction id read it.
    val qoePolicy = playInfo.qoePolicy

    // Each lookup yields null when the response lists no endpoint with that name.
    val playcount = apis?.get(API_PLAYCOUNT)
    val playTime = apis?.get(API_PLAYTIME)
    val playQuality = apis?.get(API_PLAYQUAILTY)
    val share = apis?.get(API_SHARE)
    val watching = apis?.get(API_WATCHING)
    val waiting = apis?.get(API_WAITING)
    // Upper-casing with Locale.US keeps the enum match independent of the device locale. Event
    // names with no matching TrackingType become NONE, and an offset of 5 seconds becomes 5000 ms.
    val trackings = playInfo.trackings?.default?.map {
        val eventTypeName = it.event.uppercase(Locale.US)
        MediaTracking(
            event = TrackingType.values().firstOrNull { s -> s.name == eventTypeName } ?: TrackingType.NONE,
            offsetMs = TimeUnit.SECONDS.toMillis(it.offset),
            uri = it.url?.parseUri(),
            triggerType = TrackingTimeBase.ELAPSED_TIME
        )
    }?.let { ArrayList(it) }
    // The QoE detail has no URI of its own. It carries the policy as data and the contentId as
    // callback data when present.
    val qoeRequest = MediaApi.Detail(
        uri = Uri.EMPTY,
        data = qoePolicy,
        callbackData = playInfo.meta?.contentId?.let {
            mapOf("contentId" to it)
        }
    )

    val mediaApi = MediaApi(
        playCount = playcount,
        playTime = playTime,
        share = share,
        playQuality = playQuality,
        watching = watching,
        waiting = waiting,
        metaPolicies = playInfo.metaPolicy,
        trackings = trackings,
        qoe = qoeRequest,
        region = region,
        stage = apiStage
    )

    /**
     * 재생정보 생성
     * 타입정의된 내부 재생정보를 매핑설정하는 구간
     */
    val mediaMeta = MediaMeta(
        id = playInfo.meta?.masterVideoId,
        contentId = playInfo.meta?.contentId,
        transactionId = qoePolicy?.tid,
        title = playInfo.meta?.subject,
        serviceId = playInfo.meta?.serviceId ?: Player.player.bufferSize,
        liveStatus = playInfo.meta?.live?.status?.let { s -> LiveStatus.values().firstOrNull { it.name == s } },
        isTimeMachine = playInfo.meta?.live?.timeMachine ?: false,
        // Current Live Time ( StartTime )
        startTime = playInfo.meta?.live?.openTime.let { openTime ->
            if (openTime != null) openTime.parseMillis() else playInfo.meta?.live?.startTime?.parseMillis()
        } ?: 0L,
        serviceName = VodName.PLAY_API2,
        providerName = playInfo.meta?.provider?.name,
        isSupportVideoSlide = playInfo.meta?.addon?.videoSlideApp != null,
        trafficThrottling = playInfo.meta?.trafficThrottling?.takeIf { it > 0L } ?: 0L,
        isPreview = playInfo.videos?.isPreview == true || playInfo.videos?.isLikePreview == true,
        expireTime = playInfo.expireTime?.parseMillisLong() ?: 0L,
        userId = playInfo.meta?.user?.id,
        userName = playInfo.meta?.user?.name,
        userUrl = playInfo.meta?.user?.url
    )

    /**
     * 자막 및 캡션정보 설정
     */
    val subtitles = mutableListOf<MediaText>()
    // Subtitle ids follow list position: text_0, text_1 and so on. A SupportedLocale match
    // replaces the label and sub-label with the locale's display name and script. The MIME type is
    // always text/vtt.
    playInfo.captions?.list?.let { list ->
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, caption ->
                val locale = SupportedLocale.find(caption.language, caption.country)
                subtitles.add(
                    MediaText(
                        id = "text_$index",
                        uri = caption.source.parseUri(),
                        language = caption.language,
                        // 국가코드
                        country = caption.country,
                        locale = caption.locale,
                        displayName = locale?.displayName ?: caption.label,
                        type = caption.type,
                        fanName = caption.fanName,
                        subLabel = locale?.script ?: caption.subLabel,
                        mimeType = "text/vtt")
                )
            }
        }
    }

    // Thumbnail times are converted from seconds, so 2.5 becomes 2500 ms.
    val thumbnails = playInfo.thumbnails?.list?.map { thumbnail ->
        MediaThumbnail(
            uri = thumbnail.source.parseUri(),
            time = (thumbnail.time * 1000.0).toLong(), // second -> ms
        )
    }

    // Only the first sprite is used. Every "#" in its source is replaced by a page index; for
    // example, "s_#.jpg" with totalPage 3 gives s_0.jpg, s_1.jpg and s_2.jpg. A totalPage of 0
    // gives an empty array.
    val sprites = playInfo.thumbnails?.sprites
        ?.getOrNull(0)
        ?.let { sprite ->
            val sources = (0 until sprite.totalPage).map {
                Uri.parse(sprite.source.replace("#", "$it"))
            }.toTypedArray()

            MediaSourceInfo(
                uri = sources,
                thumbnailWidth = sprite.thumbnailWidth,
                thumbnailHeight = sprite.thumbnailHeight,
                totalThumbnailSize = sprite.allThumbnailCount,
                row = sprite.rowCount,
                column = sprite.columnCount,
                interval = sprite.interval
            )
        }

    val resources = MediaResource(
        coverImage = playInfo.meta?.cover?.source?.parseUri(),
        relation = playInfo.meta?.relationVideo?.source?.parseUri(),
        multiTrack = playInfo.meta?.multitrack?.source?.parseUri(),
        sprite = sprites,
        thumbnails = thumbnails ?: emptyList()
    )

    val ads = playInfo.meta?.advertise
    // An ad request exists only when an ad URL is present, and its ad system may still be null.
    val mediaAdRequest = ads?.url?.let { adTagUrl ->
        MediaAdRequest(adSystemOf(ads.info), adTagUrl)
    }

    val streamSet = mutableListOf<MediaStreamSet>()
    val manifestSet = mutableListOf<MasterPlaylist>()
    // Only videos with a positive resolution and a download are kept, keyed by that resolution.
    // Two videos with the same resolution keep the later one's download. This map feeds both the
    // adaptive and the fixed streams.
    val downloads = playInfo.videos?.list?.filter { video ->
        parseFixedStreamResolution(video) > 0 && video.download != null
    }?.associate { video ->
        parseFixedStreamResolution(video) to video.download!!
    } ?: emptyMap()

    val streams = playInfo.streams
    // Without streams, the dimension comes from videos, and group 0 is added even when it holds no
    // streams.
    val mediaDimension = if (streams.isNullOrEmpty()) {
        val mediaDimension = createMediaDimension(playInfo.videos?.dimension, playInfo.videos?.dimensionRendering)
        val mediaStreamSet = createMediaStreamListFromVideos(0, playInfo.videos, mediaDimension, downloads)
        streamSet.add(createStreamSet(0, mediaStreamSet))
        mediaDimension
    } else {
        // The first stream alone decides the dimension for every group, and SHLS type turns copy
        // protection on.
        val mediaDimension = createMediaDimension(
            dimension = streams[0].dimension,
            dimensionRendering = streams[0].dimensionRendering,
            copyProtection = streams[0].type == "SHLS"
        )
        // Each stream's list index becomes its group number. A manifest is added only for streams
        // whose videos all have templates.
        streams.forEachIndexed { group, streamItem ->
            createMediaStreamListFromStreamList(
                group,
                streamItem,
                mediaDimension,
                downloads
            ).also { streamList ->
                createHlsManifestParam(streamItem)?.let {
                    manifestSet.add(it)
                }
                streamSet.add(createStreamSet(group, streamList))
            }
        }

        // The videos group is numbered after the stream groups and is added only when it is
        // non-empty. For example, two streams give groups 0 and 1, and videos then become group 2.
        val group = streamSet.size
        playInfo.videos?.let { createMediaStreamListFromVideos(group, it, mediaDimension, downloads) }?.let {
            if (it.isNotEmpty()) {
                streamSet.add(createStreamSet(group, it))
            }
        }
        mediaDimension
    }

    // An empty stream set is only logged, and the Media is still returned.
    if (streamSet.isEmpty()) {
        Logger2.info(TAG, "mediaStreamSet is empty. meta = $mediaMeta")
    }

    /**
     * Media 객체 생성
     * 플레이시나리오 타입의 PlayInfo 자료형을 내부 Media 객체로 변환하는 구간
     */
    return Media(
        mediaMeta = mediaMeta,
        mediaStreamSets = streamSet,
        mediaTexts = subtitles.toList(),
        mediaResource = resources,
        audioNormalizeParams = createAudioNormalizeParam(playInfo),
        mediaDimension = mediaDimension,
        isLive = playInfo.meta?.live != null,
        durationInMsec = (playInfo.videos?.list?.getOrNull(0)?.duration ?: 0.0).let { duration -> (duration * 1000.0).toLong() },
        mediaAdRequest = mediaAdRequest,
        mediaApi = mediaApi,
        manifestResource = if (manifestSet.isNotEmpty())
            ManifestResource(hlsManifestParams = manifestSet)
        else
            null
    )
}

/**
 * A null or disabled feature yields null. Data is decoded with the standard Base64 alphabet when
 * contentEncoding is "base64", ignoring case, and with the URL-safe alphabet otherwise.
 */
internal fun createAudioNormalizeParam(feature: ExternalFeature?): AudioNormalizeParams? {
    if (feature == null) {
        return null
    }
    if (feature.enable.not()) {
        return null
    }

    val normalizationMetadata = feature.data?.let {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. The catch below
            // turns that into null metadata, so parsing continues without it.
            if (feature.contentEncoding.equals("base64", true)) {
                Base64.decode(it, Base64.DEFAULT)
            } else {
                Base64.decode(it, Base64.URL_SAFE)
            }
        } catch (e: Exception) {
            Logger2.warnWithThrowable("Loudness", "Loudness Metadata Error", e)
            null
        }
    }

    // 메타데이터가 있으면 gaudio 는 STRICT 모드로 동작
    val mode = when (feature.properties?.mode?.lowercase(Locale.US)) {
        "gaudio" -> if (normalizationMetadata != null) {
            AudioNormalizeParams.NormalizerMode.STRICT
        } else {
            AudioNormalizeParams.NormalizerMode.CLIENT
        }
        "transparent" -> AudioNormalizeParams.NormalizerMode.TRANSPARENT
        else -> AudioNormalizeParams.NormalizerMode.NONE
    }

    // Target loudness defaults to -16 when the properties leave it unset.
    return AudioNormalizeParams(
        normalizeMode = mode,
        metadata = normalizationMetadata,
        targetLoudness = feature.properties?.targetLoudness ?: -16F,
    )
}

internal fun createAudioNormalizeParam(playInfo: PlayInfo): AudioNormalizeParams {
    // A missing or disabled feature still yields a default AudioNormalizeParams, so Media never
    // receives null here.
    return createAudioNormalizeParam(playInfo.externalFeature?.loudnessNormalization) ?: AudioNormalizeParams()
}

/**
 * 스트림 정보를 통해 [MediaStream]을 생성합니다.
 *
 * @param groupIndex Stream 그룹 번호
 * @param video Video 정보
 * @param index [MediaStream]의 인덱스
 * @param resolution [MediaStream]의 해상도
 * @param dimensionType [MediaDimension]의 dimension 정보
 * @param secureParameters [MediaStream]의 HLS 인증 정보
 * @param contentProtections DRM 정보
 * @param downloadUri DownloadUri
 */
internal fun mediaStreamOf(
    groupIndex: Int,
    video: Video,
    index: Int,
    resolution: Int, // 화질 정보
    dimensionType: DimensionMode = DimensionMode.DIMENSION_NORMAL,
    secureParameters: Map<String, String>? = null,
    contentProtections: List<ContentProtection>? = null,
    downloadUri: Uri = Uri.EMPTY
): MediaStream {
    // The playback URI comes from video.source when it is set and from the DRM source otherwise;
    // sourceFrom follows the same choice below.
    val uri = (if (isNullString(video.source)) {
        video.drm?.source?.parseUri()
    } else {
        video.source?.parseUri()
    })

    val sourceFrom = if (isNullString(video.source).not()) {
        video.sourceFrom
    } else {
        video.drm?.sourceFrom
    }

    // Starts from a copy of the caller's protections and adds one entry for PlayReady or Widevine
    // DRM. return@let skips any other DRM type, and an empty list is stored as null.
    var sourceContentProtections: MutableList<ContentProtection> = contentProtections?.toMutableList() ?: mutableListOf()
    video.drm?.let {
        val drmSystem = when (it.type) {
            "PlayReady" -> DrmSystem.PLAYREADY
            "Widevine" -> DrmSystem.WIDEVINE
            else -> return@let
        }
        sourceContentProtections.add(
            ContentProtection(
                drmSystem = drmSystem,
                licenseUrl = it.licenseUrl,
                httpCertificate = it.certificationUrl,
            )
        )
    }

    // A stream counts as template-based only when its template has a non-empty type and at least
    // one extInfo.
    val isSegmentsTemplate = video.template?.let { it.type.isNotEmpty() && it.body.extInfos.isNotEmpty() } ?: false

    // This throws when neither the source nor the DRM source gives a URI. Nothing here catches it,
    // so it propagates out through createMediaStreamList and mediaOf.
    if (uri == null) {
        throw IllegalArgumentException("mediaStreamOf : Uri is Invalid")
    }

    // StreamInfo 생성
    val id = buildVideoId(groupIndex, index, resolution)
    // The display name is the parsed resolution followed by the dimension suffix, and
    // createMediaStreamList may later append "+" marks to it.
    val name = parseFixedStreamDisplayName(video, dimensionType)

    // MediaStream 생성
    val ts = MediaStream(
        uriFrom = sourceFrom,
        uri = uri,
        secureParameters = secureParameters,
        downloadUri = downloadUri,
        contentProtections = sourceContentProtections.takeIf { it.isNotEmpty() },
        track = VideoTrack(
            id = id,
            bitrate = video.bitrate.video?.secondsToMillisInt() ?: 0,
            width = video.encodingOption.width,
            height = video.encodingOption.height,
            level = resolution,
            adaptive = false,
            // 각 MediaStream에 name 및 segment type 부여
            displayName = name,
            frameRate = video.encodingOption.frameRate ?: 0F
        ).apply {
            // The segment type is stored as a track extra under this string key, so readers must
            // use the same key.
            extras["Track.extra_key_segment_type"] = if (isSegmentsTemplate) SegmentType.TEMPLATE.value else SegmentType.NONE.value
        }
    )

    return ts
}

internal fun parseFixedStreamDisplayName(video: Video, mediaDimensionType: DimensionMode): String {
    return "${parseFixedStreamResolution(video)}${dimensionSuffix(mediaDimensionType)}"
}

/**
 * This resolution is the single value used for sorting, download lookup, stream ids and display
 * names.
 */
internal fun parseFixedStreamResolution(video: Video): Int {
    return resolveHeight(
        video.encodingOption.id,
        video.encodingOption.name,
        video.encodingOption.width,
        video.encodingOption.height
    )
}

/**
 * checksum 키 중 MD5 값
 */
private val Download.md5: String?
    get() = keys?.firstOrNull {
        // Both the checksum type and the MD5 name are matched ignoring case. The first matching
        // key wins, and no match gives null.
        it.type.equals("checksum", true) &&
            it.name.equals("MD5", true)
    }?.value

/**
 * 다운로드 소스의 보안 URI
 */
private val Download.downloadUri: Uri
    get() = source?.let { holder ->
        holder.toSecureHlsDownloadUri(md5)
    }
        ?: Uri.EMPTY
