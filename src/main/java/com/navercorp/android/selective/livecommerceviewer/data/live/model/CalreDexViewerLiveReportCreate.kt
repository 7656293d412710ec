/*
 * Report payload that pairs the user's reason text with a reason type.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexViewerLiveReportCreate(
    val userReason: String,
    val userReasonSeconds: Long, // 초단위
    val userReasonType: String
)
