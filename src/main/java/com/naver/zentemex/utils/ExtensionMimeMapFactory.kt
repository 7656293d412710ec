/*
 * Builds the table that maps file extensions to MIME types; MimeTypeUtil passes this object to
 * lazy, so the map is built only on first lookup. The TreeMap is ordered with
 * CASE_INSENSITIVE_ORDER, so "MP4" and "mp4" find the same entry.
 */
package com.naver.zentemex.utils

import java.util.TreeMap

internal object ExtensionMimeMapFactory : () -> TreeMap<String, String> {
    override fun invoke(): TreeMap<String, String> {
        return TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
            // general
            put("bin", MimeTypeUtil.APPLICATION_OCTET_STREAM)

            // manifest
            put("m3u", MimeTypeUtil.APPLICATION_HLS_M3U8)
            // m3u and m3u8 both map to the same HLS type.
            put("m3u8", MimeTypeUtil.APPLICATION_HLS_M3U8)
            put("mpd", MimeTypeUtil.APPLICATION_DASH_XML)

            // text
            put("vtt", MimeTypeUtil.TEXT_VTT)
            put("srt", MimeTypeUtil.APPLICATION_SUBRIP)
            put("sub", MimeTypeUtil.APPLICATION_DVBSUBS)

            // video
            put("mp4", MimeTypeUtil.VIDEO_MP4)
            put("webm", MimeTypeUtil.VIDEO_WEBM)
            put("h263", MimeTypeUtil.VIDEO_3GPP)
            put("h264", MimeTypeUtil.VIDEO_AVC)
            put("h265", MimeTypeUtil.VIDEO_HEVC)
            // h265 and hevc share one value; because keys compare without case, a second put of an
            // equal key would silently replace the first, so keys must stay unique ignoring case.
            put("hevc", MimeTypeUtil.VIDEO_HEVC)
            put("mpeg", MimeTypeUtil.VIDEO_MPEG)
            put("avi", MimeTypeUtil.VIDEO_MSVIDEO)

            // audio
            put("aac", MimeTypeUtil.AUDIO_AAC)
            put("mp4a", MimeTypeUtil.AUDIO_MP4)
            put("dts", MimeTypeUtil.AUDIO_DTS)
            put("dtshd", MimeTypeUtil.AUDIO_DTS_HD)
            put("mpga", MimeTypeUtil.AUDIO_MPEG)
            put("weba", MimeTypeUtil.AUDIO_WEBM)

            // application
            put("zip", MimeTypeUtil.APPLICATION_ZIP)

            // ts maps to the video transport type even for audio-only streams, since the lookup
            // sees only the extension.
            put("ts", MimeTypeUtil.VIDEO_MP2T)
        }
    }
}
