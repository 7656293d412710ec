/*
 * Pairs an optional init segment URL with an optional byte range.
 */
package com.naver.zentemex.manifest.hls

data class InitSegment(
    val initSegmentUrl: String? = null,
    val initRange: LongRange? = null
)
