package com.naver.zentemex.player.exocompat

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.MimeTypes

/** True when every codec of this RFC 6381 codecs string is an audio codec, e.g. "mp4a.40.2". */
internal fun String.isAudioOnlyCodec(): Boolean =
    split(',').all { MimeTypes.getTrackTypeOfCodec(it.trim()) == C.TRACK_TYPE_AUDIO }
