package com.navercorp.android.selective.livecommerceviewer.data.live.model

/**
 * nextBroadcastId is nullable, so callers must handle its absence.
 */
data class CalreDexViewerSocketGroupLiveInfoResult(
    val nextBroadcastId: Long?
) {
    /** The live of the group to show now. */
    val liveId: Long? get() = nextBroadcastId
}
