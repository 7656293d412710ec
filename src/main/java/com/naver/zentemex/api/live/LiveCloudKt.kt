/*
 * Turns a live play-info response into the player's Media description. mediaOf walks each media
 * entry's encoding tracks into stream sets and attaches content protections, which are either a
 * generated URL token or a DRM entry. It also derives the multiview track set and projection, and
 * builds API endpoints, metadata, thumbnails and the ad request from the same play info. A running
 * stream-set index is passed into each media entry, so labels and set ids keep counting across
 * entries. Multiview track ids are the shared key that links stream sets, snapshot thumbnails and
 * multi-tracks.
 */
package com.naver.zentemex.api.live

import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.Frame
import com.naver.zentemex.HdrType
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.Media
import com.naver.zentemex.MediaAdRequest
import com.naver.zentemex.MediaApi
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaThumbnail
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.MultiTrackLayout
import com.naver.zentemex.MultiTrackSet
import com.naver.zentemex.ProjectionType
import com.naver.zentemex.SourceType
import com.naver.zentemex.api.LivePlaybackUri
import com.naver.zentemex.api.playinfo.adSystemOf
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.nativesupport.NativeSupport
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.getStandardHeight
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.security.SecurityTokenGenerator
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.createStreamLabel
import com.naver.zentemex.utils.createStreamSetId
import com.naver.zentemex.utils.findStream
import com.naver.zentemex.utils.forEachNeighbored
import com.naver.zentemex.utils.parseUri
import com.naver.zentemex.utils.toLowerCaseUs
import com.naver.zentemex.utils.toUnixMillis
import java.util.Hashtable
import kotlin.math.min

/**
 * Builds the parameter table for SecurityTokenGenerator from the caller's values, falling back to
 * defaults for a missing name or acl. Key and salt come from NativeSupport slots chosen by CDN
 * type.
 */
internal fun generateSmpToken(tokenName: String?, expireTime: Long?, acl: String?, cdnType: String?): String? {
    val application = Player.player.application
    val hashtable = Hashtable<String, String>().apply {
        // The two listed CDN types read a different pair of key and salt slots than every other
        // CDN type, including null.
        val isLcdn = (cdnType == "LCDN") || (cdnType == "GS")
        put("token_name", tokenName ?: "__bgda__")
        put("window_seconds", expireTime.toString())
        put("acl", acl ?: "/*")
        // A missing key is left out (the table takes no null), so the generator's failure below reports it.
        NativeSupport.getKey(application, if (isLcdn) 10 else 5)?.let { put("key", it) }
        NativeSupport.getKey(application, if (isLcdn) 11 else 6)?.let { put("salt", it) }
    }
    // A generator failure is logged and turned into null, and the SMP branch of
    // liveContentProtectionOf then returns no protection at all.
    return runCatching { SecurityTokenGenerator.generate(hashtable) }.onFailure {
        Logger2.errorWithThrowable("LIVE", "Failed to generate SMP token!", it)
    }.getOrNull()
}

/**
 * The stream sequence number, as text, serves as the content id in MediaMeta.
 */
internal val Live.Meta.contentId: String
    get() = streamSeq.toString()

internal val Live.Track.resolution: Int
    get() {
        // The shorter side is used, so both 1920x1080 and 1080x1920 pass 1080 to
        // getStandardHeight. A missing dimension counts as 0.
        val minSizePixels = min((videoWidth ?: 0L), (videoHeight ?: 0L)).toInt()
        return getStandardHeight(minSizePixels)
    }

fun liveContentProtectionOf(
    algorithm: String?,
    suTokenName: String? = null,
    suExpireSeconds: Long? = 9L * 60 * 60,  // 9시간
    suAcl: String? = null,
    cdnType: String? = null
): ContentProtection? {
    // Matching is exact and case-sensitive, which is why mediaOf lowercases the algorithm before
    // calling. Any other value maps to null, and that yields no protection.
    val drmSystem = when (algorithm) {
        "akamai-smp" -> DrmSystem.SECURE_LIVE_SMP
        "akamai-gda" -> DrmSystem.SECURE_LIVE_GDA
        else -> null
    }
    return liveContentProtectionOf(
        drmSystem, suTokenName,
        suExpireSeconds, suAcl, cdnType
    )
}

fun liveContentProtectionOf(
    protectionSystem: DrmSystem?,
    tokenName: String? = null,
    expireTime: Long? = 9L * 60 * 60,  // 9시간
    acl: String? = null,
    cdnType: String? = null
): ContentProtection? {
    // The GDA system needs no token. SMP gets its token as the "token" URL parameter, and if token
    // generation fails the whole protection is null rather than a token-less SMP entry.
    return when (protectionSystem) {
        DrmSystem.SECURE_LIVE_GDA -> ContentProtection(DrmSystem.SECURE_LIVE_GDA)
        DrmSystem.SECURE_LIVE_SMP -> generateSmpToken(tokenName, expireTime, acl, cdnType)?.let { token ->
            ContentProtection(
                DrmSystem.SECURE_LIVE_SMP,
                urlParams = mapOf("token" to token)
            )
        }
        else -> null
    }
}

fun liveStatusOf(status: String): LiveStatus? {
    // Case-insensitive match against the enum names, so "started" finds STARTED. An unknown status
    // gives null.
    return LiveStatus.values().firstOrNull { it.name.equals(status, true) }
}

fun mediaOf(
    playInfo: Live.PlayInfo,
    liveId: String? = playInfo.meta.liveId,
    apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE
): Media {
    // An explicit protocol wins. Without one, a path whose last segment ends in ".mpd" is treated
    // as DASH. Everything else, including an empty Uri, is treated as HLS.
    val sourceTypeOf = { protocol: String?, uri: Uri ->
        when {
            protocol.equals("DASH", ignoreCase = true) -> SourceType.DASH
            protocol.equals("HLS", ignoreCase = true) -> SourceType.HLS
            uri.lastPathSegment?.endsWith(".mpd", ignoreCase = true) == true -> SourceType.DASH
            else -> SourceType.HLS
        }
    }

    // Gives zero to two protections per media entry: the token-based one when contentProtection is
    // present and resolvable, plus a DRM entry when the drm text names it.
    val mediaContentProtectionsProvider = { media: Live.Media ->
        listOfNotNull(
            media.contentProtection?.let {
                liveContentProtectionOf(
                    algorithm = it.algorithm?.toLowerCaseUs(),
                    suTokenName = it.suTokenName,
                    suExpireSeconds = it.suExpireSeconds,
                    suAcl = it.suAcl,
                    cdnType = playInfo.meta.cdnInfo.cdnType
                )
            },
            media.drm?.takeIf { it.contains("Widevine", ignoreCase = true) }?.let {
                ContentProtection(DrmSystem.WIDEVINE, null, null)
            }
        )
    }

    @Suppress("SpellCheckingInspection")
    val mediaApiProvider = {
        val orgApi = LivePlaybackUri.uriOf(apiStage)
        MediaApi(
            watching = playInfo.api?.firstOrNull { it.name == "watching" }?.path?.parseUri()?.let {
                MediaApi.Detail(
                    it,
                    hmac = orgApi.hmac
                )
            },
            liveStatus = liveId?.takeIf { it.isNotEmpty() }?.let {
                MediaApi.Detail(
                    orgApi.uri.buildUri {
                        appendEncodedPath("livecloud/lives/v2/$liveId/polling-status")
                    },
                    hmac = orgApi.hmac
                )
            },
            extras = mapOf("keepAlive" to MediaApi.Detail(
                Uri.EMPTY, callbackData = mapOf(
                    "streamSeq" to playInfo.meta.streamSeq.toString()
                )
            )),
            stage = apiStage
        )
    }

    val mediaMetaProvider = {
        MediaMeta(
            id = liveId,
            contentId = playInfo.meta.contentId,
            videoId = playInfo.meta.videoId ?: liveId,
            title = playInfo.serviceMeta?.subject,
            startTime = (playInfo.live?.open ?: playInfo.live?.start)?.toUnixMillis() ?: 0L,
            liveStatus = playInfo.live?.status?.let { status ->
                liveStatusOf(status)
            },
            isTimeMachine = playInfo.live?.timeMachine ?: false,
            serviceName = "com.naver.live"
        )
    }

    val mediaResourceProvider = {
        val mediaResources = if (playInfo.multiview != null) {
            // Maps each multiview track id to its media id. A media entry without either id is
            // skipped, and a repeated track id keeps the last media id.
            mutableMapOf<String, String>().apply {
                playInfo.media?.forEach { media ->
                    val trackId = multiViewTrackIdOf(playInfo, media)
                    val mediaId = media.mediaId
                    if (trackId != null && mediaId != null) {
                        put(trackId, mediaId)
                    }
                }
            }
        } else {
            emptyMap()
        }
        val mediaResourceUri = playInfo.serviceMeta?.coverImgUrl?.parseUri()
        val mediaThumbnails = playInfo.thumbnail?.timeMachineThumbnailTemplate?.let { template ->
            val tags = mediaResources.mapValues { "mediaId" to it.value }
            // One live thumbnail per type, with the type substituted into the template. A
            // non-numeric type gets ratio 0.
            playInfo.thumbnail.types.map { type ->
                LiveThumbnail(
                    uri = template.replace("{type}", type),
                    ratioPercent = type.toIntOrNull() ?: 0,
                    anchorTime = (playInfo.live?.start?.toUnixMillis() ?: 0L),
                    indexTimeTemplate = "{seq}",
                    tags = tags
                )
            }
        } ?: emptyList()
        val thumbnailImages = playInfo.thumbnail?.snapshotThumbnailTemplate?.let { template ->
            playInfo.thumbnail.types.map { type ->
                MediaThumbnail(
                    template.replace("{type}", type).parseUri(),
                    size = type.toIntOrNull() ?: -1
                )
            }.let { images ->
                if (mediaResources.isEmpty()) {
                    images
                } else {
                    // One snapshot per multiview track, tagged with its media id
                    images.flatMap { img ->
                        mediaResources.map { entry ->
                            img.copy(
                                uri = img.uri.buildUri { appendQueryParameter("mediaId", entry.value) },
                                id = entry.key
                            )
                        }
                    }
                }
            }
        } ?: emptyList()
        MediaResource(
            coverImage = mediaResourceUri,
            liveThumbnails = mediaThumbnails,
            thumbnails = thumbnailImages
        )
    }

    val mediaAdRequestProvider = {
        playInfo.serviceMeta?.advertise?.let { ad ->
            ad.url?.let { url ->
                MediaAdRequest(
                    adSystem = adSystemOf(ad.info),
                    adTagUri = url
                )
            }
        }
    }

    val multiTrackSet = multiTrackSetOf(playInfo)?.takeIf(MultiTrackSet::hasTracks)
    // Multiview projection is chosen only when the default track carries a layout. Otherwise, or
    // without tracks, the projection is plain.
    val projectionType = multiTrackSet?.multiTracks?.find(MultiTrack::defaultTrack)?.layout
        ?.let { ProjectionType.PROJECTION_MULTIVIEW }
        ?: ProjectionType.PROJECTION_PLAIN
    val dimension = MediaDimension(projectionType = projectionType)

    // Produces at most two sets for one media entry: a video set, then an audio set. Each set may
    // open with an adaptive stream for the whole path. index is the first free set number, so
    // labels and ids continue across media entries.
    fun mediaStreamSetOf(index: Int, media: Live.Media): List<MediaStreamSet> {
        val tracksByAudioOnly = media.encodingTrack?.groupBy { track ->
            track.audioOnly
        } ?: return emptyList()
        // Audio tracks are ordered by descending bitrate, then by ascending resolution. Video
        // tracks are ordered by descending resolution, then by descending bitrate.
        val audioTracks = tracksByAudioOnly[true]
            ?.sortedWith(compareByDescending<Live.Track> { it.audioBitRate }.thenBy { it.resolution })
            ?: emptyList()
        val videoTracks = tracksByAudioOnly[false]
            ?.sortedWith(compareByDescending<Live.Track> { it.resolution }.thenByDescending { it.videoBitRate })
            ?: emptyList()
        if (videoTracks.isEmpty() && audioTracks.isEmpty()) {
            return emptyList()
        }
        val adaptiveUri = media.path?.parseUri()
        val sourceType = sourceTypeOf(media.protocol, adaptiveUri ?: Uri.EMPTY)

        val mediaProtections = mediaContentProtectionsProvider(media)

        val streamVideos = mutableListOf<MediaStream>()
        val streamAudios = mutableListOf<MediaStream>()
        // The adaptive stream exists only when the media entry has a path. It goes with the video
        // streams if there is any video, and with the audio streams only when there are at least
        // two audio tracks to adapt between.
        if (adaptiveUri != null) {
            if (videoTracks.isNotEmpty()) {
                streamVideos.add(
                    MediaStream(
                        adaptiveUri, VideoTrack(createStreamLabel(index), bitrate = 0, adaptive = sourceType == SourceType.DASH),
                        contentProtections = mediaProtections,
                        protocol = sourceType
                    )
                )
            } else if (audioTracks.size > 1) {
                streamAudios.add(
                    MediaStream(
                        adaptiveUri, AudioQuality(createStreamLabel(index), 0),
                        contentProtections = mediaProtections,
                        protocol = sourceType
                    )
                )
            }
        }

        val streamSets = mutableListOf<MediaStreamSet>()
        var streamIndex = index
        videoTracks.forEach { current ->
            streamVideos.add(
                MediaStream(
                    current.path?.parseUri() ?: adaptiveUri ?: Uri.EMPTY,
                    VideoTrack(
                        createStreamLabel(streamIndex),
                        current.videoWidth?.toInt() ?: 0,
                        current.videoHeight?.toInt() ?: 0
                    ),
                    contentProtections = mediaProtections,
                    protocol = sourceType
                )
            )
        }
        if (streamVideos.isNotEmpty()) {
            var streamSetId = createStreamSetId(streamIndex, sourceType)
            // In multiview playback the video set is identified by its multiview track id, which
            // matches the MultiTrack ids and thumbnail ids.
            if (multiTrackSet != null) {
                multiViewTrackIdOf(playInfo, media)?.let { streamSetId = it }
            }
            streamSets.add(MediaStreamSet(streamVideos, streamSetId))
            // Advancing the index gives the audio set the next id, so a media entry that starts at
            // index 0 yields sets 0 and 1.
            streamIndex++
        }
        audioTracks.forEach { current ->
            streamAudios.add(
                MediaStream(
                    current.path?.parseUri() ?: adaptiveUri ?: Uri.EMPTY,
                    AudioQuality(createStreamLabel(streamIndex), 0),
                    contentProtections = mediaProtections,
                    protocol = sourceType
                )
            )
        }
        if (streamAudios.isNotEmpty()) {
            streamSets.add(MediaStreamSet(streamAudios, createStreamSetId(streamIndex, sourceType)))
        }
        return streamSets
    }

    val tracksProvider = {
        val streamSets = mutableListOf<MediaStreamSet>()
        val customStreamSets = mutableListOf<MediaStreamSet>()
        for (media in playInfo.media ?: emptyList()) {
            // Media entries whose drm field names this system are skipped entirely and consume no
            // index.
            if ("FairPlay".equals(media.drm, ignoreCase = true)) {
                continue
            }
            // The index passed in counts all sets built so far, so a first entry that yields two
            // sets makes the next entry start at 2.
            for (streamSet in mediaStreamSetOf(streamSets.size + customStreamSets.size, media)) {
                // Sets made only of custom tracks go after the others
                if (streamSet.mediaStreams.all { it.hasCustomTrack }) {
                    customStreamSets.add(streamSet)
                } else {
                    streamSets.add(streamSet)
                }
            }
        }
        streamSets.addAll(customStreamSets)
        streamSets
    }

    // Metadata is built first because the live status decides what an empty result means. An empty
    // list for a started live is an error, while in any other status it is only logged.
    val mediaMeta = mediaMetaProvider()
    val isStarted = mediaMeta.liveStatus == LiveStatus.STARTED
    val streamSets = tracksProvider().takeIf { !(it.isEmpty() && isStarted) }
        ?: throw PlayerError.fromThrowable(
            IllegalArgumentException("LivePlayInfo.media is null")
        )

    if (streamSets.isEmpty()) {
        Logger2.w("com.naver.live", "mediaStreamSet is empty. meta = $mediaMeta")
    }

    // Dolby Vision is flagged on the dimension if any video stream in any set carries it.
    val mediaDimension = if (streamSets.findStream { (it.track as? VideoTrack)?.hdrType == HdrType.DOLBY_VISION } != null) {
        dimension.copy(hdrType = HdrType.DOLBY_VISION)
    } else {
        dimension
    }

    return Media(
        mediaStreamSets = streamSets,
        multiTrackSet = multiTrackSet,
        isLive = true,
        mediaAdRequest = mediaAdRequestProvider(),
        mediaApi = mediaApiProvider(),
        mediaMeta = mediaMeta,
        mediaResource = mediaResourceProvider(),
        mediaDimension = mediaDimension
    )
}

/**
 * Returns null when multiview or media is missing or empty. Otherwise it collects one MultiTrack
 * per distinct template and track-info pair found in the encoding tracks.
 */
private fun multiTrackSetOf(playInfo: Live.PlayInfo): MultiTrackSet? {
    val multiview = playInfo.multiview
    if (multiview.isNullOrEmpty()) {
        return null
    }
    val media = playInfo.media ?: return null

    fun multiTracksOf(item: Live.Media): List<MultiTrack> {
        if (item.encodingTrack.isNullOrEmpty()) {
            return emptyList()
        }
        // Tracks lacking either multiview id are dropped, and the rest are grouped by the
        // (templateId, trackInfoId) pair. Several encoding tracks of one pair therefore yield a
        // single MultiTrack.
        val tracksByMultiView = item.encodingTrack
            .filter { it.multiviewTemplateId != null && it.multiviewTrackInfoId != null }
            .groupBy { it.multiviewTemplateId!! to it.multiviewTrackInfoId!! }
            .takeIf { it.isNotEmpty() }
            ?: return emptyList()
        val multiTracks = mutableListOf<MultiTrack>()
        for (key in tracksByMultiView.keys) {
            val (templateId, trackInfoId) = key
            // A pair whose template or track info is not listed in multiview is skipped silently.
            val template = multiview.firstOrNull { it.multiviewTemplateId == templateId } ?: continue
            val trackInfo = template.multiviewTrackInfo.firstOrNull { it.multiviewTrackInfoId == trackInfoId }
                ?: continue
            if (tracksByMultiView[key].isNullOrEmpty()) {
                continue
            }
            // The canvas becomes the outer frame. Each composing frame uses its frameId as an
            // index into the mapping list, so with mapping ["a","b"] the frame ids 0 and 1 map to
            // a and b, while id 2 and null ids are dropped.
            val layout = if (!trackInfo.frameIdAndTrackIdMappingList.isNullOrEmpty()) {
                MultiTrackLayout(
                    Frame(
                        width = template.canvas.composingCanvas.width,
                        height = template.canvas.composingCanvas.height
                    ),
                    template.composingFrameInfo.mapNotNull { frame ->
                        frame.frameId?.let { frameId ->
                            trackInfo.frameIdAndTrackIdMappingList?.getOrNull(frameId)?.let { trackId ->
                                Frame(trackId, frame.x ?: 0, frame.y ?: 0, frame.width, frame.height)
                            }
                        }
                    }
                )
            } else {
                null
            }
            multiTracks.add(MultiTrack(trackInfo.trackId, trackInfo.trackId, layout = layout))
        }
        return multiTracks
    }

    val multiTracks = mutableListOf<MultiTrack>()
    for (item in media) {
        val tracks = multiTracksOf(item)
        if (tracks.isNotEmpty()) {
            multiTracks.addAll(tracks)
        }
    }
    // Only the first collected track is marked as the default, and its id becomes the set's
    // default id.
    val defaultTrackId = multiTracks.firstOrNull()?.id ?: ""
    return MultiTrackSet(
        defaultTrackId,
        multiTracks.mapIndexed { index, track ->
            if (index == 0) track.copy(defaultTrack = true) else track
        }
    )
}

/**
 * Returns the track id of the first encoding track whose template and track-info ids both resolve
 * in multiview. Empty ids are skipped here, whereas multiTrackSetOf only skips null ones.
 */
private fun multiViewTrackIdOf(playInfo: Live.PlayInfo, media: Live.Media): String? {
    if (playInfo.multiview.isNullOrEmpty()) {
        return null
    }
    if (media.encodingTrack.isNullOrEmpty()) {
        return null
    }
    for (track in media.encodingTrack) {
        if (track.multiviewTemplateId.isNullOrEmpty()) {
            continue
        }
        if (track.multiviewTrackInfoId.isNullOrEmpty()) {
            continue
        }
        val template = playInfo.multiview.firstOrNull { it.multiviewTemplateId == track.multiviewTemplateId }
            ?: continue
        val trackInfo = template.multiviewTrackInfo.firstOrNull {
            it.multiviewTrackInfoId == track.multiviewTrackInfoId
        } ?: continue
        return trackInfo.trackId
    }
    return null
}

/**
 * Lowercases before mapping, so "H264" becomes video/avc. Unknown codecs are only prefixed, so
 * "VP9" becomes video/vp9.
 */
internal fun normalizeVideoMimeType(videoCodecs: String?): String? = videoCodecs?.toLowerCaseUs()?.let { codec ->
    when (codec) {
        "h264" -> "video/avc"
        "h265" -> "video/hevc"
        else -> "video/$codec"
    }
}
