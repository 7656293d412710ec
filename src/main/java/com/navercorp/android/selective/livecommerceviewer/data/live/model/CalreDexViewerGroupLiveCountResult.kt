/*
 * Like and view counts of a group live; either may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexViewerGroupLiveCountResult(
    val likeCount: Long?,
    val viewCount: Long?,
)
