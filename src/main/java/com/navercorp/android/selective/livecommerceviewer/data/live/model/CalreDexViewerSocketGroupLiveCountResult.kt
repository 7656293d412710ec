/*
 * Group like and viewer totals; either may be null when absent.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexViewerSocketGroupLiveCountResult(
    val groupLikeCount: Long?,
    val groupViewerCount: Long?,
)
