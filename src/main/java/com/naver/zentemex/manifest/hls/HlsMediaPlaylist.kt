/*
 * Builds the text of one HLS media playlist from an HlsMediaParam, a track and segments added over
 * time, and returns it as bytes. The constructor copies the parameters, keeps any segment template
 * for later, records the track's attributes and, when encryption parameters are present, adds a
 * key tag. addKey and addSegment append to one ordered tag list, inserting discontinuity tags
 * where needed. toByteArray expands the template, fixes the target duration, then writes the
 * header and every tag in insertion order. Both of those steps happen only on the first
 * toByteArray call, so segments added later never change the target duration.
 */
package com.naver.zentemex.manifest.hls

import com.naver.zentemex.EncryptionMethod
import com.naver.zentemex.HdrType
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.TextQuality
import com.naver.zentemex.player.quality.VideoTrack
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.ceil

class HlsMediaPlaylist(hlsMediaParam: HlsMediaParam) {
    val fileName = hlsMediaParam.fileName
    val name: String? = hlsMediaParam.name
    val groupId: String? = hlsMediaParam.groupId
    val type: PlaylistType = hlsMediaParam.type
    val mediaType: MediaType = hlsMediaParam.streamType
    val initSegment: InitSegment? = hlsMediaParam.initSegment
    /**
     * Stays at -1 until toByteArray sets it to the ceiling of maxSegmentDuration.
     */
    var targetDuration = -1
        private set
    var useByteRange = hlsMediaParam.useByteRange
    val timeScale = hlsMediaParam.timeScale
    val mediaSequence = hlsMediaParam.mediaSegmentNumber
    private val version = hlsMediaParam.version
    private val timeShiftBufferDepth = hlsMediaParam.timeShiftBufferDepth
    /**
     * Key, discontinuity and segment tags, written after the header in exactly this order.
     */
    private val tags = mutableListOf<HlsTag>()
    private val keyFrames = mutableListOf<KeyFrameInfo>()
    /**
     * Holds the template until the first toByteArray, which expands it with timeline and
     * startNumber and then clears it.
     */
    private var templateString: String? = null
    private var timeline: List<Double>? = null
    private var startNumber = 0L
    private var discontinuityAdded = false
    private var discontinuitySequence = 0L // sequence count of discontinuity in live mode
    private var previousByteEnd = 0L
    lateinit var track: Quality
        private set
    var trackId: String? = null
        private set
    var frameRate: Float? = null
        private set
    var language: String? = null
        private set
    var channelCount: Int? = null
        private set
    var sampleRate: Int? = null
        private set
    var bitrate: Long = 0
        private set
    var codecs: String? = null
        private set
    var resolution: String? = null
        private set
    var jocChannels = 0
        private set
    var videoRange: String? = null
        private set
    /**
     * Largest segment duration in seconds seen so far; it is public and writable, so callers can
     * raise it before output.
     */
    var maxSegmentDuration = 0.0
    var bandwidth: Long = 0
        private set

    companion object {
        private const val TAG = "MediaPlaylist"
    }

    init {
        // prepare for SegmentTemplate
        hlsMediaParam.segmentTemplate?.run {
            templateString = this.template
            this@HlsMediaPlaylist.timeline = this.timeline
            this@HlsMediaPlaylist.startNumber = this.startNumber
        }

        // save quality infos
        updateTrack(hlsMediaParam.track)

        // The key is added while tags is still empty, so no discontinuity tag is written, but the
        // flag is set and later keys never add one either.
        hlsMediaParam.encryptionParam?.apply {
            addKey(method, url, keyId, keyFormat = keyFormat, keyFormatVersions = keyFormatVersions)
        }
    }

    /**
     * Fields that belong to another kind of track are not cleared, so switching from audio to
     * video keeps the old language and channel count.
     */
    fun updateTrack(track: Quality) {
        this.track = track
        when (track) {
            is VideoTrack -> {
                frameRate = track.frameRate
                // With a zero or negative dimension the previous resolution is kept, not reset.
                if (track.width > 0 && track.height > 0) {
                    resolution = "${track.width}x${track.height}"
                }
                // Any HDR type other than NONE or HLG is reported as PQ.
                videoRange = when (track.hdrType) {
                    HdrType.NONE -> "SDR"
                    HdrType.HLG -> "HLG"
                    else -> "PQ"
                }
            }
            is AudioQuality -> {
                channelCount = track.channelCount
                language = track.language
                // Only the "audio/eac3-joc" mime type gives a non-zero value, equal to the channel
                // count.
                jocChannels = if (track.mimeType == "audio/eac3-joc") track.channelCount else 0
            }
            is TextQuality -> {
                language = track.language
            }
        }
        trackId = track.id
        bitrate = track.bitrate.toLong()
        codecs = track.codecs
    }

    fun addKey(
        method: EncryptionMethod,
        url: String,
        keyId: String? = null,
        iv: String? = null,
        keyFormat: String? = null,
        keyFormatVersions: String? = null
    ) {
        // A discontinuity precedes only the first key, and only when tags were already added
        // before it.
        if (!discontinuityAdded) {
            if (tags.isNotEmpty()) {
                tags.add(DiscontinuityTag())
            }
            discontinuityAdded = true
        }
        tags.add(KeyTag(method, url, keyId, iv, keyFormat, keyFormatVersions))
    }

    fun addSegment(
            path: String,
            startTime: Long,
            duration: Long,
            byteOffset: Long,
            byteLength: Long) {
        // When keyFrames holds an entry, its first timestamp is used to recompute the durations of
        // earlier I-frame-only segments.
        if (mediaType === MediaType.VIDEO_IFRAME_ONLY) {
            if (keyFrames.isNotEmpty()) {
                val totalDuration = keyFrames.first().timeStamp
                updateSegmentDurations(totalDuration)
            }
        }
        appendSegment(path, startTime, duration, byteOffset, byteLength)
    }

    fun toByteArray(): ByteArray {
        val sb = StringBuilder()
        // Template segments are expanded on the first call only.
        templateString?.let {
            if (it.isNotEmpty() && timeline?.isNotEmpty() == true) {
                addSegments(it, timeline!!, startNumber)
            }
            templateString = null
        }

        // For example, a longest segment of 6.006 s gives a target duration of 7.
        if (targetDuration == -1) {
            targetDuration = ceil(maxSegmentDuration).toInt()
        }

        writeHeader(sb, mediaSequence, discontinuitySequence)
        tags.forEach {
            sb.append(it.getTag())
            sb.append('\n')
        }
        // Only VOD playlists are closed with ENDLIST; EVENT and LIVE stay open.
        if (type === PlaylistType.VOD) {
            sb.append("#EXT-X-ENDLIST")
            sb.append('\n')
        }
        val content = sb.toString()

        // Kotlin's String.toByteArray encodes as UTF-8.
        return content.toByteArray()
    }

    fun setByteRange(duration: Long, segmentStart: Long, segmentSize: Long) {}

    private fun appendSegment(
        path: String,
        startTime: Long,
        duration: Long,
        byteOffset: Long,
        byteLength: Long
    ) {
        // With no time scale, the entry gets start 0 and duration 0.0, so it has no EXTINF line
        // and does not affect maxSegmentDuration.
        if (timeScale == 0) {
            tags.add(SegmentEntry(path, 0, 0.0, useByteRange, byteOffset, byteLength, previousByteEnd))
            return
        }
        checkLive()
        // For example, a duration of 540000 with a time scale of 90000 gives 6.0 seconds.
        val durationSec = duration.toDouble() / timeScale
        maxSegmentDuration = maxSegmentDuration.coerceAtLeast(durationSec)
        // A segment that starts before the previous segment is preceded by a discontinuity tag.
        if (tags.isNotEmpty() && tags.last() is SegmentEntry) {
            val last = tags.last() as SegmentEntry
            if (last.startTime > startTime) {
                tags.add(DiscontinuityTag())
            }
        }
        tags.add(SegmentEntry(path, startTime, durationSec, useByteRange, byteOffset, byteLength, previousByteEnd))
    }

    private fun addSegments(format: String, durations: List<Double>, startNumber: Long) {
        // When the format has no %d, it is used as a literal path, but only for a single duration;
        // for longer timelines nothing is added.
        val segmentNamePattern = SegmentTemplateUtils.regex.find(format) ?: run {
            if (durations.size == 1) {
                addSegment(format, timeScale * startNumber, (durations[0] * timeScale).toLong(), 0, 0)
            }
            return
        }
        if (segmentNamePattern.groups.size != 4) {
            Logger2.warn(TAG, "addSegments: format is invalid (format = $format)")
            return
        }
        val segmentNamePrefix = segmentNamePattern.groups[1]?.value
        val segmentNamePostfix = segmentNamePattern.groups[3]?.value
        val zero = segmentNamePattern.groups[2]?.value
        // The digits between % and d set the zero padding, for example "seg_%05d.ts" gives
        // "00000", so segment 12 becomes "seg_00012.ts". US symbols keep the digits ASCII.
        val segmentNameFormat =
                if (zero!= null && zero.isNotEmpty()) {
                    DecimalFormat("0".repeat(zero.toInt()), DecimalFormatSymbols(Locale.US))
                } else {
                    null
                }

        durations.forEachIndexed { index, d ->
            val segmentId = startNumber.plus(index)
            val segmentName = SegmentTemplateUtils.segmentName(segmentNamePrefix,
                    segmentNameFormat, segmentNamePostfix, segmentId)
            // The start is segment number times timeScale, and the duration in seconds is scaled
            // by timeScale; for example, d=6.0 with timeScale 1000 gives 6000. Going through
            // addSegment keeps the I-frame handling.
            addSegment(segmentName, segmentId.times(timeScale), (timeScale * d).toLong(), 0, 0)
        }
    }

    /**
     * Only segment entries are visited; a segment keeps its old duration when the computed value
     * is not positive.
     */
    private fun updateSegmentDurations(totalDuration: Long) {
        if (timeScale == 0) return
        val segmentTags = tags.asSequence()
            .filter { it is SegmentEntry }
            .map { it as SegmentEntry }
        val endTime = totalDuration / timeScale.toDouble()
        segmentTags.forEach {
            val duration = (endTime - it.startTime) / timeScale
            if (duration > 0) {
                it.duration = duration
                maxSegmentDuration = maxSegmentDuration.coerceAtLeast(duration)
            }
        }
    }

    private fun writeInitSegment(sb: StringBuilder, url: String? = null, byteRange: LongRange? = null): StringBuilder {
        if (url.isNullOrBlank()) {
            return sb
        }
        val tw = TagWriter("#EXT-X-MAP", sb)
        tw.attribute("URI=\"$url\"")
        byteRange?.run {
            if (byteRange.isEmpty()) {
                return@run
            }
            // The range is written as length@start, for example 0..799 becomes "800@0"; an empty
            // range writes only the URI.
            tw.attribute("BYTERANGE=\"${byteRange.last - byteRange.first + 1}@${byteRange.first}\"")
        }
        sb.append('\n')
        return sb
    }

    private fun writeHeader(
        sb: StringBuilder,
        sequence: Long,
        discontinuitySequence: Long
    ): StringBuilder {
        sb.append("#EXTM3U")
        sb.append('\n')

        sb.append("#EXT-X-VERSION:$version")
        sb.append('\n')

        sb.append("#EXT-X-TARGETDURATION:$targetDuration")
        sb.append('\n')

        // VOD always writes media sequence 0, whatever mediaSequence is; EVENT writes no sequence
        // line.
        when (type) {
            PlaylistType.VOD -> {
                sb.append("#EXT-X-MEDIA-SEQUENCE:0")
                sb.append('\n')

                sb.append("#EXT-X-PLAYLIST-TYPE:VOD")
                sb.append('\n')
            }
            PlaylistType.EVENT -> {
                sb.append("#EXT-X-PLAYLIST-TYPE:EVENT")
                sb.append('\n')
            }
            PlaylistType.LIVE -> {
                // A live playlist gets either the media sequence, when it is positive, or the
                // discontinuity sequence, never both.
                if (sequence > 0) {
                    sb.append("#EXT-X-MEDIA-SEQUENCE:$sequence")
                    sb.append('\n')
                } else {
                    sb.append("#EXT-X-DISCONTINUITY-SEQUENCE:$discontinuitySequence")
                    sb.append('\n')
                }
            }
            else -> {
                // do nothing
            }
        }
        if (mediaType === MediaType.VIDEO_IFRAME_ONLY) {
            sb.append("#EXT-X-I-FRAMES-ONLY")
            sb.append('\n')
        }

        // The map line is written only when the init segment has a non-blank URL.
        initSegment?.run { writeInitSegment(sb, this.initSegmentUrl, this.initRange) }

        return sb
    }

    private fun checkLive() {
        if (timeShiftBufferDepth <= 0) {
            if (type === PlaylistType.LIVE) {
            }
        }
    }
}
