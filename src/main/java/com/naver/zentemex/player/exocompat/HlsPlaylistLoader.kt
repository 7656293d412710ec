/*
 * Builds ExoPlayer HLS playlists from already-parsed manifest parameters, not from downloaded
 * playlist text, and runs as a Loader.Loadable. load maps the uri to a key and reuses a playlist
 * from the shared LRU cache on a hit. On a miss it builds one: a key equal to a master uri gives a
 * multivariant playlist, with one variant per video parameter and audio renditions; a key found
 * among media playlists gives a media playlist expanded from its segment template. The result
 * lands in the volatile playlist field for the caller to read after load returns, and a null
 * result becomes HlsPlaylistException. The companion object holds the helpers for segment-name
 * templates, IVs, playlist types and second-to-microsecond conversion.
 */
package com.naver.zentemex.player.exocompat

import android.net.Uri
import android.util.LruCache
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.util.MimeTypes
import com.naver.exoplayer.upstream.KeyMapper
import com.naver.zentemex.EncryptionMethod
import com.naver.zentemex.manifest.hls.MasterPlaylist
import com.naver.zentemex.manifest.hls.HlsMediaParam
import com.naver.zentemex.manifest.hls.MediaType
import com.naver.zentemex.manifest.hls.PlaylistType
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.upstream.cacheKeyExtractor
import com.naver.zentemex.utils.parseUri
import java.io.IOException
import java.math.BigDecimal

/**
 * hlsManifestParams is searched in list order, and caches is only read here, so each cache miss
 * rebuilds the playlist from the parameters.
 */
internal class HlsPlaylistLoader constructor(
    val uri: Uri,
    private val hlsManifestParams: List<MasterPlaylist>,
    private val caches: LruCache<String, HlsPlaylist>
) : Loader.Loadable {

    /**
     * The mapped key is used both as the cache key and as the value compared with masterUri and
     * the mediaPlaylists keys, so lookups only match when those were stored in the same key form.
     */
    private val cacheKeyFactory: KeyMapper<Uri, String> = cacheKeyExtractor

    val startTimeUs: Long = LoadEventInfo.getNewId()

    val dataSpec = DataSpec.Builder()
        .setUri(uri)
        .setFlags(DataSpec.FLAG_ALLOW_GZIP)
        .build()

    var retryCount: Int = 4

    val timeoutUs: Long = 700_000L

    fun getHttpHeaders(): Map<String, List<String>> = emptyMap()

    /**
     * Holds the last load result: written by load, cleared by cancelLoad, and volatile so a value
     * written on the loading thread is visible to the thread that reads it afterwards.
     */
    @Volatile
    var playlist: HlsPlaylist? = null

    @Throws(HlsPlaylistException::class)
    override fun load() {
        val key = cacheKeyFactory.map(uri)

        val playlist: HlsPlaylist? = caches[key] ?: buildPlaylist(key)

        this.playlist = playlist

        // The check reads the field, not the local, so a cancelLoad that clears it between the
        // assignment and this check also ends in the exception.
        if (this.playlist == null) {
            throw HlsPlaylistException("Creating HlsPlaylist Failed!! uri=$uri")
        }
    }

    /**
     * Only clears the result; buildPlaylist runs synchronously inside load and is not interrupted
     * by this call.
     */
    override fun cancelLoad() {
        playlist = null
    }

    /**
     * The parameter holds the mapped cache key, not this.uri. A master match is tried first and a
     * media-playlist match second; null comes back when the master has neither video nor audio, or
     * when the media playlist cannot be built.
     */
    private fun buildPlaylist(uri: String): HlsPlaylist? {
        val multiVariantParam = hlsManifestParams.firstOrNull {
            it.masterUri == uri
        }
        return if (multiVariantParam != null) {
            val mediaPlaylistParam: Collection<HlsMediaParam> = multiVariantParam.mediaPlaylists.values

            // For example, params [V1, V2, A1] group into VIDEO = [V1, V2] and AUDIO = [A1]; a
            // type with no params has no entry, so its lookup gives null.
            val mediaParamMap: Map<MediaType, List<HlsMediaParam>> = mediaPlaylistParam.groupBy {
                it.streamType
            }

            var videoParams: List<HlsMediaParam>? = mediaParamMap[MediaType.VIDEO]
            var audioParams: List<HlsMediaParam>? = mediaParamMap[MediaType.AUDIO]
            val subtitleParams: List<HlsMediaParam>? = mediaParamMap[MediaType.SUBTITLE]

            // In the audio-only case there are no renditions, and buildVariantInfos receives null,
            // so each variant's metadata carries only that track's own bitrate.
            if (videoParams.isNullOrEmpty()) {
                // video가 없으면 audioParam을 video(Variant)로 사용한다.
                if (audioParams.isNullOrEmpty()) {
                    return null
                }
                videoParams = audioParams
                audioParams = null
            } else if (audioParams.isNullOrEmpty()) {
                // An empty audio list becomes null so the rendition step and buildVariantInfos
                // handle "no audio" the same way.
                audioParams = null
            }

            var renditions: List<HlsMultivariantPlaylist.Rendition>? = null

            // Each variant's format carries an HlsTrackMetadataEntry listing one VariantInfo per
            // audio rendition, which gives the combined bitrate of that video/audio pairing; the
            // four trailing nulls leave the variant's group ids unset.
            val variants = videoParams.map { mediaParam: HlsMediaParam ->
                val quality = mediaParam.track
                HlsMultivariantPlaylist.Variant(
                    mediaParam.fileName.parseUri(),
                    buildFormat(quality).apply {
                        setMetadata(
                            Metadata(
                                HlsTrackMetadataEntry(
                                    null,
                                    null,
                                    buildVariantInfos(quality, audioParams)
                                )
                            )
                        )
                    }.build(),
                    null,
                    null,
                    null,
                    null
                )
            }

            // A null groupId or name becomes an empty string because Rendition takes non-null
            // values here.
            if (audioParams != null) {
                renditions = audioParams.map { mediaParam: HlsMediaParam ->
                    val quality = mediaParam.track
                    HlsMultivariantPlaylist.Rendition(
                        mediaParam.fileName.parseUri(),
                        buildFormat(quality).build(),
                        mediaParam.groupId ?: "",
                        mediaParam.name ?: ""
                    )
                }
            }

            // The key serves as the base uri, and the renditions go in the audio-rendition
            // position; the tag, video, subtitle and closed-caption lists stay empty, with no
            // muxed formats and no independent-segments flag.
            HlsMultivariantPlaylist(
                uri,
                emptyList(),
                variants,
                emptyList(),
                renditions ?: emptyList(),
                emptyList(),
                emptyList(),
                null,
                null,
                false,
                emptyMap(),
                emptyList()
            )
        } else {
            var mediaParam: HlsMediaParam? = null

            // 전체 manifest list에서 uri에 해당하는 MediaParam을 찾는다.
            hlsManifestParams.forEach {
                // Every manifest is scanned without stopping, so if several contain the key the
                // last one wins; with no match, mediaParam stays null and buildMediaPlaylist
                // returns null, which load turns into HlsPlaylistException.
                val param = it.mediaPlaylists[uri]
                if (param != null) {
                    mediaParam = param
                }
            }

            // The base uri given to the media playlist is this.uri as a string, not the mapped key
            // used for the lookup.
            buildMediaPlaylist(this.uri.toString(), mediaParam)
        }
    }

    /**
     * Returns null unless the param, its segment template, a non-empty timeline and a media
     * pattern are all present.
     */
    private fun buildMediaPlaylist(
        uri: String,
        mediaParam: HlsMediaParam?
    ): HlsMediaPlaylist? {
        return if (mediaParam != null) {
            val template = mediaParam.segmentTemplate
            if (template != null) {
                val durations = template.timeline
                val mediaPattern = template.template
                if (durations != null && durations.isNotEmpty() && mediaPattern != null) {

                    var elapsedTimeUs = 0L

                    var iv: String? = null
                    var keyUri: String? = null
                    val encryptionParam = mediaParam.encryptionParam
                    // Only AES-128 sets a key uri and IV; any other method, or none, leaves both
                    // null, so segments carry no key and createIv returns null.
                    if (encryptionParam != null && encryptionParam.method == EncryptionMethod.AES128) {
                        iv = encryptionParam.iv
                        keyUri = encryptionParam.url
                    }

                    // For a timeline [4.0, 4.0, 2.5] with startNumber 10, segments are numbered
                    // 10, 11 and 12, start at 0, 4,000,000 and 8,000,000 µs, and last 4,000,000,
                    // 4,000,000 and 2,500,000 µs.
                    val segments = durations.mapIndexed { index, duration ->
                        val startNumber = template.startNumber + index
                        val durationUs = toMicros(duration)
                        // Arguments: url from the pattern, no init segment, empty title, duration,
                        // discontinuity 0, start offset, no DRM data, key uri, IV, byte-range
                        // offset 0 with unset length (the whole resource), no gap tag, no parts.
                        val segment = HlsMediaPlaylist.Segment(
                            formatPattern(mediaPattern, startNumber),
                            null,
                            "",
                            durationUs,
                            0,
                            elapsedTimeUs,
                            null,
                            keyUri,
                            createIv(startNumber, keyUri, iv),
                            0L,
                            C.LENGTH_UNSET.toLong(),
                            false,
                            emptyList()
                        )
                        // Advanced after the segment is built, so each segment's start is the sum
                        // of the durations before it.
                        elapsedTimeUs += durationUs
                        segment
                    }

                    // Target duration comes from the first segment; an empty durations list has
                    // already given null above. The end tag is set only for VOD.
                    HlsMediaPlaylist(
                        toPlaylistType(mediaParam.type),
                        uri,
                        emptyList(),
                        0L,
                        false,
                        0L,
                        false,
                        0,
                        template.startNumber,
                        mediaParam.version,
                        segments.first().durationUs,
                        0L,
                        false,
                        mediaParam.type == PlaylistType.VOD, //hasEndTag
                        false, //hasProgramDateTime
                        null,
                        segments,
                        emptyList(),
                        HlsMediaPlaylist.ServerControl(C.TIME_UNSET, false, C.TIME_UNSET, C.TIME_UNSET, false),
                        emptyMap()
                    )
                } else null
            } else null
        } else null
    }

    /**
     * Returns the builder rather than a Format so the variant path can attach metadata before
     * build(). The one bitrate fills both average and peak.
     */
    private fun buildFormat(quality: Quality): Format.Builder {
        val format = Format.Builder()
            .setId(quality.id)
            .setContainerMimeType(MimeTypes.APPLICATION_M3U8)
            .setSampleMimeType(quality.mimeType)
            .setCodecs(quality.codecs)
            .setAverageBitrate(quality.bitrate)
            .setPeakBitrate(quality.bitrate)

        // The when has no else branch, so a Quality that is neither VideoTrack nor AudioQuality
        // gets only the common fields.
        when (quality) {
            is VideoTrack -> {
                format.setWidth(quality.width)
                    .setHeight(quality.height)
                    .setFrameRate(quality.frameRate)
            }

            is AudioQuality -> {
                format.setChannelCount(quality.channelCount)
                    .setSampleRate(quality.sampleRate)
            }
        }
        return format
    }

    /**
     * The average bitrate stays -1, and the computed sum goes in as peak bitrate together with the
     * audio group id. For example, video 2,000,000 with audio 128,000 gives 2,128,000.
     */
    private fun buildVariantInfos(
        videoTrack: Quality,
        audioParams: List<HlsMediaParam>?
    ): List<HlsTrackMetadataEntry.VariantInfo> {
        // With no audio there is a single entry carrying the video bitrate alone.
        return if (audioParams == null || audioParams.isEmpty()) {
            listOf(
                HlsTrackMetadataEntry.VariantInfo(
                    -1,
                    videoTrack.bitrate,
                    null,
                    null,
                    null,
                    null
                )
            )
        } else {
            audioParams.map { mediaParam ->
                val audioQuality = mediaParam.track
                HlsTrackMetadataEntry.VariantInfo(
                    -1,
                    if (audioQuality.bitrate > 0) {
                        videoTrack.bitrate + audioQuality.bitrate
                    } else {
                        videoTrack.bitrate
                    },
                    null,
                    mediaParam.groupId,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Extends IOException, the exception type load declares, so a failed build surfaces as an I/O
     * load error.
     */
    class HlsPlaylistException(msg: String = "") : IOException(msg)

    companion object HlsPlaylistFormatter {
        private const val DEBUG = false
        private const val TAG = "ExoHlsPlaylistLoader"
        private const val MICROS_PER_SECOND = 1_000_000L

        // "%%"는 건너뛰고 첫 번째 format specifier(%d, %05d, %-3s, %x 등)를 찾는다.
        private val FormatSpecifierFinder: (String) -> String = FormatSpecifierFinder@{ from: String ->
            var current = 0
            var next = 0
            var char = '%'
            // Each pass jumps two characters past a "%%" pair. "100%%_%d" skips the pair and finds
            // "%d", and a pattern with only "%%" or a trailing "%" yields "".
            do {
                current = from.indexOf('%', current)
                if (current < 0) {
                    return@FormatSpecifierFinder ""
                }
                next = current + 2
                char = from.getOrNull(current + 1) ?: return@FormatSpecifierFinder ""
                current = next
            } while (char == '%')
            var found = "%"
            // A '-' must be followed by a digit: "%-3s" is kept, while "%-s" gives "".
            if (char == '-') {
                found += char
                char = from.getOrNull(next++) ?: return@FormatSpecifierFinder ""
                if (!Character.isDigit(char)) {
                    return@FormatSpecifierFinder ""
                }
            }
            // Digits are kept as written, leading zeros included, so "seg_%05d.ts" yields "%05d".
            // If the string ends inside the digits, char stays a digit and the result is "".
            while (Character.isDigit(char)) {
                found += char
                char = from.getOrNull(next++) ?: break
            }
            // Only these four conversions are recognised; anything else, such as the '.' in
            // "%.2f", gives "".
            when (char) {
                'd', 'f', 's', 'x' -> found + char
                else -> ""
            }
        }

        /**
         * @throws NumberFormatException if the width is invalid or '0' padding is used with 's'
         */
        private fun formatPattern(pattern: String, arg: Any): String {
            // A pattern with no recognised specifier comes back unchanged, and any "%%" in it
            // stays as two characters.
            val term = FormatSpecifierFinder(pattern)
            if (term.isEmpty()) {
                return pattern
            }
            var pad = ' '
            var leftAlign = false
            var width = 0

            // A term longer than two characters carries flags or a width. For "%05d" the spec is
            // "05", so pad is '0' and width parses to 5.
            val widthPattern = if (term.length > 2) term else null
            if (widthPattern != null) {
                val spec = widthPattern.slice(1 until term.length - 1)
                var i = 0
                if (spec.getOrNull(i) == '-') {
                    leftAlign = true
                    i = 1
                }
                pad = if (spec.getOrNull(i) == '0') '0' else ' '
                // The finder guarantees the spec is digits after an optional '-', so the parse
                // fails only when the width overflows Int. That NumberFormatException propagates
                // out of load unchanged.
                width = spec.substring(i).toIntOrNull()
                    ?: throw NumberFormatException("Invalid fmt: $term")
            }

            // For 'f' the argument's plain string form is used. For 'x' it is lower-case hex: 26
            // gives "1a". Width and pad are ignored in both cases.
            when (term.last()) {
                's',
                'd' -> {
                    if (width == 0) {
                        // replace substitutes every occurrence of the term, so "%d/%d" becomes
                        // "7/7" for argument 7.
                        return pattern.replace(term, "$arg")
                    }
                    // Zero padding is accepted only with 'd'; "%05s" throws.
                    if (pad != ' ' && term.last() == 's') {
                        throw NumberFormatException()
                    }

                    val argText = "$arg"

                    // Argument 42 under "%05d" pads 3 characters and gives "00042", and under
                    // "%-5d" gives "42   "; an argument as wide as the width or wider is inserted
                    // unpadded.
                    val padSize = width - argText.length
                    if (padSize <= 0) {
                        return pattern.replace(term, "$arg")
                    }

                    val padding = pad.toString().repeat(padSize)
                    return pattern.replace(
                        term,
                        if (leftAlign) {
                            argText + padding
                        } else {
                            padding + argText
                        }
                    )
                }

                'f' -> return pattern.replace(term, "$arg")
                'x' -> return pattern.replace(term, "${(arg as Number).toLong().toString(16)}")
            }
            return pattern
        }

        /**
         * With no key uri there is no IV. A templated IV is used as given; otherwise the segment
         * number becomes hex without padding, so 26 gives "1a".
         */
        private fun createIv(startNumber: Long, key: String?, templatedIv: String?): String? {
            return when {
                key == null -> null
                templatedIv != null -> templatedIv
                else -> java.lang.Long.toHexString(startNumber)
            }
        }

        /**
         * Any type other than EVENT or VOD maps to unknown.
         */
        private fun toPlaylistType(f: PlaylistType): Int = when (f) {
            PlaylistType.EVENT -> HlsMediaPlaylist.PLAYLIST_TYPE_EVENT
            PlaylistType.VOD -> HlsMediaPlaylist.PLAYLIST_TYPE_VOD
            else -> HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN
        }

        private fun describePlaylist(m: HlsPlaylist): String {
            return when (m) {
                is HlsMultivariantPlaylist -> {
                    buildString {
                        append("Variants : [")
                        append('\n')
                        m.variants.forEachIndexed { index, variant ->
                            append("  [$index]: uri=${variant.url}, format=${Format.toLogString(variant.format)}")
                            append('\n')
                        }
                        append(']')
                        append('\n')
                    }
                }

                is HlsMediaPlaylist -> {
                    buildString {
                        append("MediaPlaylist : (version=${m.version}, startTimeUs=${m.startTimeUs}, segmentSize=${m.segments.size}, targetDuration=${m.targetDurationUs.toFloat() / MICROS_PER_SECOND}, durationUs=${m.durationUs}")
                        val segment = m.segments.firstOrNull()
                        if (segment != null) {
                            if (!segment.fullSegmentEncryptionKeyUri.isNullOrEmpty()) {
                                append(", keyUri=${segment.fullSegmentEncryptionKeyUri}")
                            }
                            if (segment.url.isNotEmpty()) {
                                append(", firstSegUri=${segment.url}")
                            }
                        }
                        append(')')
                    }
                }

                else -> m.toString()
            }
        }

        /**
         * BigDecimal(Double) keeps the double's exact binary value, and toLong truncates toward
         * zero. 2.5 s gives exactly 2,500,000 µs, while a value not exact in binary can land one
         * microsecond low.
         */
        private fun toMicros(sec: Double): Long = BigDecimal(sec)
            .multiply(BigDecimal(MICROS_PER_SECOND))
            .toLong()
    }
}
