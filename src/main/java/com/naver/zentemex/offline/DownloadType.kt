/*
 * Lists the kinds of downloadable media, giving a MIME type only for DASH and HLS and null for the
 * rest.
 */
package com.naver.zentemex.offline

import com.google.android.exoplayer2.util.MimeTypes

enum class DownloadType(val mimeType: String?) {

    /** DASH 미디어 */
    DASH(MimeTypes.APPLICATION_MPD),

    /** HLS 미디어 */
    HLS(MimeTypes.APPLICATION_M3U8),

    /** Progressive 미디어 */
    PROGRESSIVE(null),

    /** 오디오 클라우드 */
    AUDIO_CLOUD(null),

    /** Secure Key Stream */
    SHLS(null),

    /** NCG */
    NCG(null);

    companion object {
        fun fromName(name: String?, ignoreCase: Boolean = false): DownloadType {
            // Null, empty or unmatched names all give PROGRESSIVE, so the lookup never fails.
            // Matching is case-sensitive unless ignoreCase is true.
            if (name.isNullOrEmpty()) {
                return PROGRESSIVE
            }
            return values().find { it.name.equals(name, ignoreCase) }
                    ?: PROGRESSIVE
        }
    }
}
