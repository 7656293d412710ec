package com.navercorp.android.selective.livecommerceviewer.data.live.model

/**
 * Every field is nullable, so callers must supply defaults for absent values.
 */
data class CalreDexViewerGroupLiveInfoResult(
    val title: String?,
    val linkUrl: String?,
    val id: Long?,
    val nextBroadcastId: Long?,
    val liveSolutionAvailable: Boolean?,
) {
    /** The live of the group to show now. */
    val liveId: Long? get() = nextBroadcastId
}
