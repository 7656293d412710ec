/*
 * Thin wrappers over ExoPlayer: counting the codecs of one track type in a codecs string, asking
 * MediaCodecUtil whether any decoder exists for a MIME type, and splitting a codecs string.
 */
package com.naver.zentemex.utils

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.naver.zentemex.player.exocompat.reverseTrackTypeIndex
import com.google.android.exoplayer2.util.Util as ExoUtil

const val DVH_CODEC = "dvh"

fun supportsProfile(mimeType: String?, trackType: Int): Int {
    return ExoUtil.getCodecCountOfType(mimeType, trackType.reverseTrackTypeIndex())
}

@JvmOverloads
fun isDecoderAvailable(mimeType: String, secure: Boolean = false, tunneling: Boolean = false): Boolean {
    return MediaCodecUtil.getDecoderInfo(mimeType, secure, tunneling) != null
}

fun splitCodecs(codecs: String?): Array<String> = ExoUtil.splitCodecs(codecs)
