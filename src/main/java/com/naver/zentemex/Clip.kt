package com.naver.zentemex

/**
 * Clip class
 *
 * Region object represents region positions.
 *
 * @property startMs start position of media content(in milliseconds)
 * @property endMs end position of media content(in milliseconds)
 *
 */

data class Clip(
    val startMs: Long,
    // Long.MIN_VALUE marks the end of the media content
    val endMs: Long = Long.MIN_VALUE
)
