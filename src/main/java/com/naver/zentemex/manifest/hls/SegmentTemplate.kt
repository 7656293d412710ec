/*
 * Mutable holder of a name template, per-segment durations and starting number.
 */
package com.naver.zentemex.manifest.hls

data class SegmentTemplate(
    var template: String? = null,
    var timeline: List<Double>? = null,
    var startNumber: Long = 0
)
