package com.naver.exoplayer.preloader

import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.naver.zentemex.utils.parseUri
import com.naver.zentemex.utils.toLowerCaseUs

private const val EXT_MP4 = "mp4" // index span 기준 check
private const val EXT_MPD = "mpd" // 전체 span 기준 check
private const val EXT_M3U8 = "m3u8" // 전체 span 기준 check
private const val EXT_TS = "ts" // span 기준 check

/**
 * Returns "" when the key is not a parsable URI, has no last segment, or has no dot.
 */
internal fun CacheSpan.getSpanExtension() = key.parseUri()?.lastPathSegment?.let { fullFileName ->
    val extIndex = fullFileName.lastIndexOf('.')
    if (extIndex < 0) {
        ""
    } else {
        fullFileName.substring(extIndex + 1).toLowerCaseUs()
    }
} ?: ""

/**
 * For mp4 only the span starting at offset 0 is protected; for mpd and m3u8 every span is; ts and
 * all other types never are.
 */
internal fun CacheSpan.isProtectedSpan(): Boolean {
    return when (getSpanExtension()) {
        EXT_MP4 -> position == 0L // full 파일 기준 0 번째 span 에 대해서만 체크
        EXT_MPD -> true // full 파일 기준 모든 span 에 대해서 체크
        EXT_M3U8 -> true // full 파일 기준 모든 span 에 대해서 체크
        else -> false
    }
}

internal fun CacheSpan?.formatSpan() = this?.run { "@$position/$length $key" } ?: "null"
