/*
 * Payload for creating a notice of the given type on a broadcast.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexViewerLiveNoticeCreate(
    val broadcastId: Long,
    val noticeType: String,
    val message: String
)
