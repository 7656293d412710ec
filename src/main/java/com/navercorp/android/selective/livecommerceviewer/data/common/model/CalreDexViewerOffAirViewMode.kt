/*
 * Pairs a non-null broadcast status with a clicked flag.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexViewerOffAirViewMode(
    val status: BroadcastStatus,
    val clicked: Boolean
)
