package com.navercorp.android.selective.livecommerceviewer.data.live.model

/**
 * A report written in the report dialog: the viewer's text, the playback time it refers to (ms)
 * and the chosen reason's name.
 */
data class LiveReport(
    val userReason: String,
    val timeRecordMilli: Long,
    val reason: String,
) {
    /** The body of the declaration API, which takes the time in seconds. */
    fun toReportCreate() = CalreDexViewerLiveReportCreate(userReason, timeRecordMilli / 1000L, reason)
}
