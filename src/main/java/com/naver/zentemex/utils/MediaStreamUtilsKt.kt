/*
 * Helpers that inspect, rebuild and label the stream data of a Media: each Media holds a list of
 * MediaStreamSet, each set holds MediaStream entries, and each stream carries a Quality track. The
 * transforming functions do not edit their input; they return new objects through copy, copyWith
 * or toBuilder, so callers must use the returned value. reorderByDolbyVision and
 * removeDolbyVisionStreams rearrange or rewrite sets by mime type, with reorderBy doing the
 * ordering through defaultMimeFilter and streamComparator. Other helpers search streams, check DRM
 * support through MediaDrm, group tracks into TrackGroup lists, and build ids and labels.
 */
package com.naver.zentemex.utils

import android.media.MediaDrm
import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DimensionMode
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.HdrType
import com.naver.zentemex.Media
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.SourceType
import com.naver.zentemex.StereoMode
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality
import com.naver.zentemex.player.quality.getHeight
import java.util.Locale
import java.util.UUID

const val PLUS_SIGN = "+"

/**
 * Video tracks are keyed by height plus suffix plus extra, so height 720 with DIMENSION_360 gives
 * "720s" and with the default gives "720p". Audio tracks get their display label, and any other
 * track falls back to its id.
 */
fun buildTrackKey(
        track: Quality,
        dimensionType: DimensionMode = DimensionMode.DIMENSION_NORMAL,
        extra: String = "") = when (track) {
    is VideoTrack -> "${track.height}${dimensionSuffix(dimensionType)}$extra"
    is AudioQuality -> buildTrackLabel(track.isAdaptive, track.language, track.bitrate, track.channelCount)
    else -> track.id
}

// Keeps a stream of another mime type only when no preferred stream has the same height.
val defaultMimeFilter: (Quality, List<MediaStream>) -> Boolean = { track, preferredStreams ->
    preferredStreams.none { getHeight(it.track) == getHeight(track) }
}

// Orders by video height, then by bitrate, both descending.
val streamComparator: Comparator<MediaStream> = compareByDescending<MediaStream> {
    (it.track as? VideoTrack)?.height ?: 0
}.thenByDescending {
    it.track.bitrate
}

/**
 * Only the 180 and 360 modes give 's'; every other mode gives 'p'.
 */
fun dimensionSuffix(mediaDimensionType: DimensionMode): Char {
    return when (mediaDimensionType) {
        DimensionMode.DIMENSION_180,
        DimensionMode.DIMENSION_360 -> 's'
        else -> 'p'
    }
}

/**
 * Returns null when the track is not a VideoQuality.
 */
fun MediaStream.downloadTrack(): VideoQuality? = this.track as? VideoQuality

fun MediaStream.videoTrack(): VideoTrack? = this.track as? VideoTrack

fun MediaStreamSet.videoTracks(): List<VideoTrack> =
        mediaStreams.mapNotNull { it.track as? VideoTrack }

fun MediaStreamSet.audioTacks(): List<AudioQuality> =
        mediaStreams.mapNotNull { it.track as? AudioQuality }

fun MediaStream.audioTrack(): AudioQuality? = this.track as? AudioQuality

fun isStereo(mediaDimension: MediaDimension) =
        mediaDimension.stereoMode == StereoMode.STEREO_TOP_BOTTOM || mediaDimension.stereoMode == StereoMode.STEREO_LEFT_RIGHT

/**
 * An empty set counts as not audio-only here, while the list version below returns true for an
 * empty list, because all() on an empty list is true.
 */
fun MediaStreamSet.isAudioOnly() = mediaStreams.isNotEmpty() &&
        mediaStreams.all { it.isAudioOnly }

fun List<MediaStream>.isAudioOnly() = all { it.isAudioOnly }

/**
 * Needs at least one video track and at least one audio track in the list.
 */
fun List<MediaStream>.isAvMixed() =
        any { it.track is VideoTrack } &&
                any { it.track is AudioQuality }

/**
 * Passes height 0, so in reorderBy the adaptive streams come first, then the sorted merge of
 * preferred and accepted streams, then the streams of other heights.
 */
fun Media.reorderByDolbyVision(): Media {
    val newStreamSets = mediaStreamSets.map {
        it.reorderBy(0, "video/dolby-vision", defaultMimeFilter, streamComparator)
    }
    return toBuilder().mediaStreamSets(newStreamSets).build()
}

fun TrackGroup<VideoTrack>.asVideoQualities() = tracks.map { it.asVideoQuality() }

/**
 * Null when the key is absent or its value is not a String.
 */
val Media.dvaMeta: String?
    get() = this.extras["extra_dva_meta_key"] as? String

/**
 * Ads and live media have no media id.
 */
val Media.mediaId: String?
    get() = if (!isAd && !isLive) mediaMeta.id else null

fun List<MediaStreamSet>.findStream(predicate: (MediaStream) -> Boolean): MediaStream? {
    // Walks the sets in list order and stops at the first stream that matches.
    return asSequence().flatMap { it.mediaStreams.asSequence() }.firstOrNull(predicate)
}

fun List<MediaStreamSet>.findStreamAndGroupIndex(mediaStreamId: String): Pair<MediaStream, Int>? {
    return findStreamAndGroupIndex {
        it.track.id == mediaStreamId
    }
}

/**
 * The pair holds the first matching stream and the index of its set; the earliest set with a match
 * wins.
 */
fun List<MediaStreamSet>.findStreamAndGroupIndex(predicate: (MediaStream) -> Boolean): Pair<MediaStream, Int>? {
    forEachIndexed { i, mediaStreamSet ->
        val result = mediaStreamSet.mediaStreams.firstOrNull(predicate)
        if (result != null) {
            return result to i
        }
    }
    return null
}

/**
 * Resolves the set through the index returned by the search, so it is the first set that holds the
 * id.
 */
fun List<MediaStreamSet>.findStreamSet(mediaStreamId: String): MediaStreamSet? {
    val result = findStreamAndGroupIndex(mediaStreamId)
    return result?.let { this[it.second] }
}

fun List<MediaStream>.adaptiveStream(): MediaStream? {
    // Null for an empty list or when no track is adaptive; otherwise the first adaptive stream.
    return if (size > 0) firstOrNull { it.track.isAdaptive } else null
}

val Media.isEmpty
    get() = mediaStreamSets.isEmpty() || mediaStreamSets.all {
        it.mediaStreams.isEmpty()
    }

/**
 * A null Media also counts as having no streams.
 */
val Media?.isNoStreamSet
    get() = this == null || mediaStreamSets.isEmpty() || mediaStreamSets.all {
        it.mediaStreams.isEmpty()
    }

val ContentProtection.isSupport: Boolean
    get() {
        val system = this.drmSystem
        return system.isSupport()
    }

/**
 * Streams whose contentProtections is null are skipped; the first match in set and stream order is
 * returned.
 */
fun Media.findContentProtection(predicate: (ContentProtection) -> Boolean): ContentProtection? {
    for (mediaStreamSet in mediaStreamSets) {
        for (mediaStream in mediaStreamSet.mediaStreams) {
            mediaStream.contentProtections?.firstOrNull(predicate)?.let { return it }
        }
    }
    return null
}

/**
 * Systems outside the framework list count as supported without asking MediaDrm. For framework
 * systems, systemId must be a valid UUID string, or UUID.fromString throws
 * IllegalArgumentException.
 */
fun DrmSystem.isSupport(): Boolean {
    return if (this.isFrameworkDrm()) {
        MediaDrm.isCryptoSchemeSupported(UUID.fromString(this.systemId))
    } else true
}

fun DrmSystem.isFrameworkDrm(): Boolean {
    return when (this) {
        DrmSystem.WIDEVINE,
        DrmSystem.PLAYREADY,
        DrmSystem.COMMON,
        DrmSystem.CLEAR_KEY -> true
        else -> false
    }
}

fun Media.isProtectedBy(system: DrmSystem): Boolean {
    return findContentProtection { it.drmSystem == system } != null
}

/**
 * Applies the transform to every stream and copies each set, so the other fields of the set are
 * kept.
 */
fun List<MediaStreamSet>.mapBy(transform: (MediaStream) -> MediaStream): List<MediaStreamSet> {
    return map {
        it.copy(mediaStreams = it.mediaStreams.map(transform))
    }
}

/**
 * Moves the streams of [preferredMimeType] at the given height into a sorted set together with
 * the accepted streams of other mime types, keeping adaptive streams ahead of them.
 */
fun MediaStreamSet.reorderBy(
        height: Int,
        preferredMimeType: String,
        filter: (Quality, List<MediaStream>) -> Boolean,
        mappedStreamComparator: Comparator<MediaStream>
): MediaStreamSet {
    // With no preferred mime type or no streams, the set is returned unchanged.
    if (preferredMimeType.isEmpty() || mediaStreams.isEmpty()) {
        return this
    }

    val oldOther = mediaStreams.filter { getHeight(it.track) != height }
    val oldOdd = mediaStreams.filter { getHeight(it.track) == height }

    val groupedByMimeType = oldOdd.groupBy { it.track.mimeType }
    // Example: height 720 with a dolby stream at 720, an avc stream at 720 and an adaptive avc
    // stream at 720, plus a 1080 stream. The group is the dolby stream, the avc 720 stream is
    // rejected by defaultMimeFilter because a preferred stream shares its height, and the result
    // is 1080, adaptive, dolby.
    val heightGroup = groupedByMimeType[preferredMimeType]

    // Nothing to reorder when the preferred mime type has no stream at this height.
    if (heightGroup.isNullOrEmpty()) {
        return this
    }

    val newList = mutableListOf<MediaStream>()
    // The comparator defines identity in this set, so streams it ranks equal are kept once, as the
    // first one added.
    val ordered = sortedSetOf<MediaStream>(mappedStreamComparator)
    val adaptives = groupedByMimeType.filter {
        it.value.isNotEmpty() && it.key != preferredMimeType
    }.flatMap { it.value }.fold(mutableListOf<MediaStream>()) { acc, mediaStream ->
        if (mediaStream.track.isAdaptive) {
            // Adaptive streams are inserted at the front, so they end up in reverse order of how
            // they were met.
            acc.add(0, mediaStream)
        } else if (filter(mediaStream.track, heightGroup)) {
            // Accepted streams have every "+" removed from their id; streams the filter rejects
            // are dropped.
            ordered.add(mediaStream.copyWith(
                    track = mediaStream.track.toBuilder().setId(mediaStream.track.id.replace(PLUS_SIGN, "")).build()
            ))
        }
        acc
    }

    // At height 0 the preferred streams also lose "+" from their id and go ahead of the other
    // heights. For any other height the other heights stay first and the preferred ids are kept as
    // they are.
    if (height == 0) {
        ordered.addAll(heightGroup.map {
            it.copyWith(track = it.track.toBuilder().setId(it.track.id.replace(PLUS_SIGN, "")).build())
        })
        newList.addAll(adaptives)
        newList.addAll(ordered)
        newList.addAll(oldOther)
    } else {
        ordered.addAll(heightGroup)
        newList.addAll(oldOther)
        newList.addAll(adaptives)
        newList.addAll(ordered)
    }

    return this.copy(mediaStreams = newList)
}

/**
 * For example bitrate 128000, height 0, width 0 gives "audio_128000_0_0"; a null bitrate gives
 * "audionull_0_0", with no underscore before null.
 */
fun buildAudioId(bitrate: Int?, height: Int, width: Int) =
        "audio${bitrate?.let { "_" + it } ?: "null"}_$height" + "_" + width

/**
 * Defaults give "videonull_auto"; bitrate 500 with isAudio true gives "audio_500_auto".
 */
fun buildAutoTrackId(bitrate: Int? = null, isAudio: Boolean = false) =
        "${if (isAudio) "audio" else "video"}${bitrate?.let { "_" + it } ?: "null"}_auto"

/**
 * Bitrate 3000, height 720, width 1280 gives "video_3000_720_1280".
 */
fun buildVideoId(bitrate: Int?, height: Int, width: Int) =
        "video${bitrate?.let { "_" + it } ?: "null"}_" + height + "_" + width

internal fun createVideoStream(
        url: String,
        height: Int = 0,
        isAudioOnly: Boolean = false,
        contentProtection: List<ContentProtection>? = null): MediaStream {
    // Each call makes a new random id, so two streams built from the same url get different ids.
    return MediaStream(url.parseUri(),
            track = VideoTrack(id = createUniqueId("video"), height = height),
            isAudioOnly = isAudioOnly,
            contentProtections = contentProtection)
}

internal fun createAudioStream(
        url: String,
        bitrate: Int = -1,
        isAudioOnly: Boolean = false,
        contentProtection: List<ContentProtection>? = null
): MediaStream {
    // A bitrate of 0 or less marks the track adaptive. The random id is then replaced by
    // buildTrackKey, which for an adaptive track is "AUTO".
    val audio = AudioQuality(id = createUniqueId("audio"), bitrate = bitrate, isAdaptive = bitrate <= 0).let { track ->
        track.toBuilder().setId(buildTrackKey(track)).build()
    }
    return MediaStream(url.parseUri(),
            track = audio,
            isAudioOnly = isAudioOnly,
            contentProtections = contentProtection)
}

internal fun MediaStream.wrapInStreamSet(): List<MediaStreamSet> {
    // The single set takes index 0, so its id is "0_" followed by the stream's protocol.
    return listOf(MediaStreamSet(listOf(this), createStreamSetId(0, protocol)))
}

/**
 * A count of 0 or less gives an empty name; 3, 4, 5 and anything above 8 give "Surround".
 */
private fun channelLayoutName(channelCount: Int): String {
    if (channelCount <= 0) return ""
    return when (channelCount) {
        1 -> "Mono"
        2 -> "Stereo"
        6, 7 -> "5.1 Surround"
        8 -> "7.1 Surround"
        else -> "Surround"
    }
}

/**
 * An adaptive track is labelled just "AUTO" and every other argument is ignored. Otherwise the
 * parts are joined in order: locale name, rate in Mbps, channel layout, then extra.
 */
internal fun buildTrackLabel(
        isAdaptive: Boolean,
        language: String?,
        bitrate: Int,
        channelCount: Int,
        extra: String? = null
): String {
    val sb = StringBuilder()

    if (isAdaptive) {
        sb.append("AUTO")
    } else {
        if (!language.isNullOrEmpty()) {
            val locale = SupportedLocale.find(language)
            sb.append("${locale?.displayName} ")
        }

        if (bitrate > 0) {
            // Locale.US keeps the decimal point a dot whatever the device locale is.
            val seconds = String.format(Locale.US, "%.2f", bitrate.millisToSeconds() / 1000f)
            sb.append("$seconds Mbps ")
        }

        sb.append(channelLayoutName(channelCount))

        if (!extra.isNullOrEmpty()) {
            sb.append(extra)
        }
    }

    return sb.toString()
}

internal fun createStreamSet(
        streamSetIndex: Int,
        mediaStreams: List<MediaStream>
): MediaStreamSet {
    // An empty list gets SourceType.UNKNOWN, so its id is the index joined to that value.
    val protocol = mediaStreams.firstOrNull()?.protocol ?: SourceType.UNKNOWN
    val setId = createStreamSetId(streamSetIndex, protocol)
    return MediaStreamSet(mediaStreams, setId)
}

/**
 * Each set can give one video group and one audio group, both sharing the set's id and flags.
 * Tracks of other types are ignored, a set with neither type gives nothing, and set order is kept.
 */
fun splitQualitiesByType(streamSets: List<MediaStreamSet>): Pair<List<TrackGroup<VideoTrack>>, List<TrackGroup<AudioQuality>>> {
    if (streamSets.isEmpty()) return emptyList<TrackGroup<VideoTrack>>() to emptyList()

    val videoQualities = mutableListOf<TrackGroup<VideoTrack>>()
    val audioQualities = mutableListOf<TrackGroup<AudioQuality>>()

    streamSets.forEach { set ->
        val videoTracks = mutableListOf<VideoTrack>()
        val audioTracks = mutableListOf<AudioQuality>()

        set.mediaStreams.forEach { stream ->
            when (val q = stream.track) {
                is VideoTrack -> videoTracks.add(q)
                is AudioQuality -> audioTracks.add(q)
            }
        }
        if (videoTracks.isNotEmpty()) {
            videoQualities.add(
                    TrackGroup(set.id, videoTracks, set.hasQualityLadder, set.firstStreamFlag, set.primaryQuality)
            )
        }
        if (audioTracks.isNotEmpty()) {
            audioQualities.add(
                    TrackGroup(set.id, audioTracks, set.hasQualityLadder, set.firstStreamFlag, set.primaryQuality))
        }
    }
    return videoQualities to audioQualities
}

/**
 * A set is kept only if at least one stream is video or audio and has a uri whose string form is
 * neither the text "null" nor blank. Dropped sets are logged stream by stream when Logger2 is
 * enabled.
 */
fun Media.discardAbnormalStreams(tag: String = "Media") = toBuilder().mediaStreamSets(mutableListOf<MediaStreamSet>().also { list ->
    mediaStreamSets.forEach { set ->
        val isAbnormalStreamSet = set.mediaStreams.none { stream ->
            val isVideoOrAudio = stream.track is VideoTrack || stream.track is AudioQuality
            val hasInvalidUri = stream.uri.toString().let {
                it == "null" || it.isBlank()
            }
            isVideoOrAudio && !hasInvalidUri
        }
        if (isAbnormalStreamSet) {
            if (Logger2.enabled) {
                Logger2.debugWithThrowable(tag, "Discard MediaStreamSet(${set.id})!")
                set.mediaStreams.forEach { stream ->
                    Logger2.verboseWithThrowable(tag, " - ${stream.track.id} | uri=`${stream.uri}`, track=${stream.track}")
                }
            }
        } else {
            list.add(set)
        }
    }
}).build()

fun Media.removeDolbyVisionStreams(): Media {
    // Only media whose dimension is Dolby Vision is changed; all other media is returned as is.
    if (mediaDimension.hdrType != HdrType.DOLBY_VISION) return this
    // Dolby Vision streams get the mime type of their codecs, or are dropped when it is unknown.
    val newStreamSets = mediaStreamSets.mapNotNull { mediaStreamSet ->
        val list = mediaStreamSet.mediaStreams.mapNotNull { mediaStream ->
            if (mediaStream.track.mimeType != "video/dolby-vision") {
                mediaStream
            } else {
                val mimeType = MimeTypeUtil.getCodecMimeType(mediaStream.track.codecs)
                if (!mimeType.isNullOrEmpty() && mimeType != "video/dolby-vision") {
                    mediaStream.copyWith(track = mediaStream.track.toBuilder().setMimeType(mimeType).build())
                } else null
            }
        }.ifEmpty { return@mapNotNull null }
        mediaStreamSet.copy(mediaStreams = list)
    }

    return toBuilder().mediaStreamSets(newStreamSets).build()
}

/**
 * Audio-only streams have no dimension. Otherwise the dimension is marked copy-protected when the
 * stream has protections, and takes the track's HDR type when that type is HDR.
 */
fun MediaStream.dimensionOf(mediaDimension: MediaDimension): MediaDimension = if (isAudioOnly) {
    MediaDimension.EMPTY
} else {
    var dimension = mediaDimension.`protected`(contentProtections)
    if ((track as? VideoTrack)?.hdrType?.isHdr == true) {
        dimension = dimension.copy(hdrType = (track as? VideoTrack)?.hdrType!!)
    }
    dimension
}

/**
 * When the locale is unknown, only id, uri and altName are set. When it is known, a non-empty
 * altName replaces the locale's display name and clears the script sub-label.
 */
fun createLocalizedStream(language: String?, id: String, uri: Uri?, altName: String? = null, isOriginal: Boolean = false): MediaText {
    val locale = SupportedLocale.find(language)
    return if (locale != null) {
        var single = locale.displayName
        var script = locale.script
        if (!altName.isNullOrEmpty()) {
            single = altName
            script = null
        }
        MediaText(id, uri, locale.locale.language, locale.locale.country, locale.locale.languageAndCountry(), single, subLabel = script, isOriginal = isOriginal)
    } else {
        MediaText(id, uri, displayName = altName)
    }
}

/**
 * Returns the same instance when there are no protections or it is already copy-protected.
 */
internal fun MediaDimension.`protected`(protections: List<ContentProtection>?) =
        if (protections.isNullOrEmpty() || copyProtected) this
        else copy(copyProtected = true)

/**
 * The id "720p" gives 720. An id "hd" with name "1080_x" gives 1080. If neither starts with a
 * number, a 1920 by 1080 source gives 1080.
 */
internal fun resolveHeight(id: String, name: String, width: Int, height: Int): Int =
        parseLeadingInt(id) ?: parseLeadingInt(name) ?: minOf(width, height)

/**
 * Reads digits up to the first non-digit: "1080p" gives 1080, "p1080" gives null. A result of 0 is
 * also null, so "" and "0" both give null. Int arithmetic is used, so very long digit runs wrap
 * around.
 */
internal fun parseLeadingInt(resolutionString: String): Int? {
    var result = 0
    for (c in resolutionString) if (c.isDigit()) result = result * 10 + Character.getNumericValue(c) else break
    return if (result == 0) null else result
}

/**
 * "1080" with DIMENSION_360 gives "1080s"; a string without leading digits gives null.
 */
internal fun resolutionLabel(resolutionString: String, mediaDimensionType: DimensionMode): String? =
        parseLeadingInt(resolutionString)?.let { "$it${dimensionSuffix(mediaDimensionType)}" }

/**
 * Works on a copy of extras; entries from meta replace existing keys with the same name.
 */
internal fun MediaDimension.append(meta: Map<String, Any>? = null): MediaDimension {
    val totalExtra = extras.toMutableMap()
    if (!meta.isNullOrEmpty()) totalExtra.putAll(meta)
    return copy(extras = totalExtra)
}

/**
 * Index 1 gives "1_" followed by the protocol's string form.
 */
internal fun createStreamSetId(index: Int, protocol: SourceType) = "${index}_${protocol}"

/**
 * Matches on the exact string, and UUID.toString produces lowercase hex, so only lowercase
 * systemIds can match.
 */
fun findDrmByUuid(uuid: UUID) = DrmSystem.values().firstOrNull { it.systemId == uuid.toString() }

/**
 * For example "video_" followed by a random UUID, so ids do not repeat across calls.
 */
internal fun createUniqueId(prefix: String) = "${prefix}_${UUID.randomUUID()}"
