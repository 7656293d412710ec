/*
 * Holds the mutable viewport size, loading duration, resolution bounds and video bitrate cap used
 * for track selection.
 */
package com.naver.zentemex.player.trackselection

data class TrackSelectionParams(
    var viewportWidth: Int = 0,
    var viewportHeight: Int = 0,
    var initialLoadingDurationMs: Long = 5000,
    var minResolution: Int = 0,
    var maxResolution: Int = Int.MAX_VALUE / 2,
    var maxVideoBitrate: Int = -1
)
