/*
 * Holds MIME type constants and helpers that derive a file name, extension or MIME type from a
 * URL, or classify a MIME type. inferMimeType is the main path: it calls getFileName, looks the
 * extension up in the lazily built extension table, and falls back to a Smooth Streaming URL
 * check, then Android's MimeTypeMap, then octet-stream. The classifiers split a type into
 * lowercase main and sub parts, or defer to ExoPlayer's MimeTypes.
 */
package com.naver.zentemex.utils

import android.webkit.MimeTypeMap
import com.google.android.exoplayer2.util.MimeTypes
import java.util.Locale
import java.util.TreeMap

@Suppress("unused")
object MimeTypeUtil {
    const val VIDEO = "video"
    const val AUDIO = "audio"
    const val TEXT = "text"
    const val IMAGE = "image"
    const val APPLICATION = "application"

    const val VIDEO_MP4 = "video/mp4"
    const val VIDEO_WEBM = "video/webm"
    const val VIDEO_MP2T = "video/mp2t"
    const val AUDIO_MP2T = "audio/mp2t"
    const val VIDEO_3GPP = "video/3gpp"
    const val VIDEO_AVC = "video/avc"
    const val VIDEO_HEVC = "video/hevc"
    const val VIDEO_VP8 = "video/x-vnd.on2.vp8"
    const val VIDEO_VP9 = "video/x-vnd.on2.vp9"
    const val VIDEO_AV1 = "video/av01"
    const val VIDEO_MP4V_ES = "video/mp4v-es"
    const val VIDEO_MPEG = "video/mpeg"
    const val VIDEO_MPEG2 = "video/mpeg2"
    const val VIDEO_VC1 = "video/wvc1"
    const val VIDEO_DIVX = "video/divx"
    const val VIDEO_DOLBY_VISION = "video/dolby-vision"
    const val VIDEO_MSVIDEO = "video/x-msvideo"
    const val VIDEO_UNKNOWN = "video/x-unknown"

    const val AUDIO_MP4 = "audio/mp4"
    const val AUDIO_AAC = "audio/mp4a-latm"
    const val AUDIO_WEBM = "audio/webm"
    const val AUDIO_MPEG = "audio/mpeg"
    const val AUDIO_MPEG_L1 = "audio/mpeg-L1"
    const val AUDIO_MPEG_L2 = "audio/mpeg-L2"
    const val AUDIO_RAW = "audio/raw"
    const val AUDIO_G711_ALAW = "audio/g711-alaw"
    const val AUDIO_G711_MLAW = "audio/g711-mlaw"
    const val AUDIO_AC3 = "audio/ac3"
    const val AUDIO_EAC3 = "audio/eac3"
    const val AUDIO_EAC3_JOC = "audio/eac3-joc"
    const val AUDIO_AC4 = "audio/ac4"
    const val AUDIO_TRUE_HD = "audio/true-hd"
    const val AUDIO_DTS = "audio/vnd.dts"
    const val AUDIO_DTS_HD = "audio/vnd.dts.hd"
    const val AUDIO_DTS_HD_LBR = "audio/vnd.dts.hd;profile=lbr"
    const val AUDIO_VORBIS = "audio/vorbis"
    const val AUDIO_OPUS = "audio/opus"
    const val AUDIO_3GPP = "audio/3gpp"
    const val AUDIO_AMR_WB = "audio/amr-wb"
    const val AUDIO_FLAC = "audio/flac"
    const val AUDIO_ALAC = "audio/alac"
    const val AUDIO_GSM = "audio/gsm"
    const val AUDIO_UNKNOWN = "audio/x-unknown"

    const val TEXT_VTT = "text/vtt"
    const val TEXT_SSA = "text/x-ssa"

    const val APPLICATION_MP4 = "application/mp4"
    const val APPLICATION_OCTET_STREAM = "application/octet-stream"
    const val APPLICATION_WEBM = "application/webm"
    const val APPLICATION_DASH_XML = "application/dash+xml"
    const val APPLICATION_HLS_M3U8 = "application/x-mpegURL"
    const val APPLICATION_HLS_APPLE = "application/vnd.apple.mpegurl"
    const val APPLICATION_SMOOTH_STREAMING = "application/vnd.ms-sstr+xml"
    const val APPLICATION_ID3 = "application/id3"
    const val APPLICATION_CEA_608 = "application/cea-608"
    const val APPLICATION_CEA_708 = "application/cea-708"
    const val APPLICATION_SUBRIP = "application/x-subrip"
    const val APPLICATION_TTML = "application/ttml+xml"
    const val APPLICATION_QUICKTIME_TX3G = "application/x-quicktime-tx3g"
    const val APPLICATION_MP4_VTT = "application/x-mp4-vtt"
    const val APPLICATION_MP4_CEA_608 = "application/x-mp4-cea-608"
    const val APPLICATION_RAWCC = "application/x-rawcc"
    const val APPLICATION_VOBSUB = "application/vobsub"
    const val APPLICATION_PGS = "application/pgs"
    const val APPLICATION_SCTE35 = "application/x-scte35"
    const val APPLICATION_CAMERA_MOTION = "application/x-camera-motion"
    const val APPLICATION_EMSG = "application/x-emsg"
    const val APPLICATION_DVBSUBS = "application/dvbsubs"
    const val APPLICATION_EXIF = "application/x-exif"
    const val APPLICATION_ICY = "application/x-icy"
    const val APPLICATION_ZIP = "application/zip"

    /**
     * Whole-name match over letters, digits, underscore, dot, hyphen, parentheses and percent; a
     * name with any other character, such as a space or '=', makes getFileName return null.
     */
    private val FILE_NAME_PATTERN = Regex("[a-zA-Z_0-9\\.\\-\\(\\)\\%]+")
    /**
     * Must match the whole URL: it ends in .ism or .isml, optionally followed by a lowercase
     * /manifest with an optional parenthesized suffix, e.g. "a.ism/manifest" matches but a
     * trailing query string does not.
     */
    private val SMOOTH_STREAMING_PATTERN = Regex(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")

    /**
     * With limit 3, "a/b/c" gives three parts and returns null, as does a string with no slash;
     * only exactly one slash gives a pair, both parts lowercased with Locale.US.
     */
    private fun splitMimeType(mimeType: String): Pair<String, String>? {
        val split = mimeType.split('/', limit = 3)
        return if (split.size == 2) {
            split[0].lowercase(Locale.US) to split[1].lowercase(Locale.US)
        } else {
            null
        }
    }

    /**
     * "clip.mp4" gives "mp4", "clip." gives an empty string, and a name with no dot gives null.
     */
    fun getFileExtension(url: String): String? {
        val fileName = getFileName(url) ?: return null
        val pos = fileName.lastIndexOf('.')
        return if (pos < 0) {
            null
        } else {
            fileName.substring(pos + 1)
        }
    }

    /**
     * Removes the fragment, then the query, then everything up to the last slash; e.g.
     * "/v/clip.mp4?x=1#t" becomes "/v/clip.mp4?x=1", then "/v/clip.mp4", then "clip.mp4". The pos
     * > 0 checks leave a '#' or '?' at index 0 in place.
     */
    fun getFileName(url: String): String? {
        if (url.isEmpty()) return null

        var name = url
        var pos = name.lastIndexOf('#')
        if (pos > 0) {
            name = name.substring(0, pos)
        }

        pos = name.lastIndexOf('?')
        if (pos > 0) {
            name = name.substring(0, pos)
        }

        pos = name.lastIndexOf('/')
        if (pos >= 0) {
            name = name.substring(pos + 1)
        }

        return if (name.isNotEmpty() && name.matches(FILE_NAME_PATTERN)) {
            name
        } else {
            null
        }
    }

    /**
     * Example: "a.ism/manifest" gives file name "manifest" with no dot, so the Smooth Streaming
     * pattern decides; "clip.isml" has an extension missing from the table, so the same pattern
     * still matches before MimeTypeMap is asked.
     */
    fun inferMimeType(url: String): String {
        val fileName = getFileName(url) ?: return APPLICATION_OCTET_STREAM

        val pos = fileName.lastIndexOf('.')
        val extension = if (pos >= 0) fileName.substring(pos + 1) else null

        return if (extension.isNullOrEmpty()) {
            if (url.matches(SMOOTH_STREAMING_PATTERN)) {
                APPLICATION_SMOOTH_STREAMING
            } else {
                APPLICATION_OCTET_STREAM
            }
        } else {
            EXTENSION_MIME_MAP[extension]
                ?: if (url.matches(SMOOTH_STREAMING_PATTERN)) {
                    APPLICATION_SMOOTH_STREAMING
                } else {
                    // A null from MimeTypeMap or any exception thrown by the platform lookup both
                    // end in octet-stream.
                    runCatching {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                            ?: APPLICATION_OCTET_STREAM
                    }.getOrDefault(APPLICATION_OCTET_STREAM)
                }
        }
    }

    /**
     * Uses this object's own split rather than ExoPlayer, so a malformed string with no slash or
     * several slashes is never an application type.
     */
    fun isApplication(mimeType: String): Boolean = APPLICATION == getMainType(mimeType)
    /**
     * 1, 3 and 2 are ExoPlayer's track type constants for audio, text and video.
     */
    fun isAudio(mimeType: String): Boolean = MimeTypes.getTrackType(mimeType) == 1
    fun isText(mimeType: String): Boolean = MimeTypes.getTrackType(mimeType) == 3
    fun isVideo(mimeType: String): Boolean = MimeTypes.getTrackType(mimeType) == 2

    /**
     * Maps a single codec string such as "avc1.640028" to its media MIME type, or null when
     * unknown.
     */
    fun getCodecMimeType(codec: String?): String? = MimeTypes.getMediaMimeType(codec)
    /**
     * Despite its name, returns the MIME type of the first video codec in a comma-separated codecs
     * string, or null if there is none.
     */
    fun getContainerMimeType(codec: String?): String? = MimeTypes.getVideoMediaMimeType(codec)
    /**
     * Null input or a malformed type gives null; otherwise the part is lowercase.
     */
    fun getSubType(mimeType: String?) = mimeType?.let { splitMimeType(it)?.second }
    fun getMainType(mimeType: String?) = mimeType?.let { splitMimeType(it)?.first }

    /**
     * The factory object is itself the () -> TreeMap initializer, so the table is built on first
     * use under lazy's default synchronized mode.
     */
    private val EXTENSION_MIME_MAP: TreeMap<String, String> by lazy(ExtensionMimeMapFactory)

}
