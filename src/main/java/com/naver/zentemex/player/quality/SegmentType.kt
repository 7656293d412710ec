package com.naver.zentemex.player.quality

/**
 * How a track's segments are addressed, kept in the track's extras under
 * [Quality.SEGMENT_TYPE_KEY].
 */
enum class SegmentType(val value: String) {
    /** Segments are built from a URL template. */
    TEMPLATE("template"),

    /** Segments are listed one by one. */
    NONE("none")
}
