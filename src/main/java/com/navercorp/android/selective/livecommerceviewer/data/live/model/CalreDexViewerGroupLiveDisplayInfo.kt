/*
 * Non-null title, link and like and view counts of a group live.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model

data class CalreDexViewerGroupLiveDisplayInfo(
    val title: String,
    val linkUrl: String,
    val likeCount: Long,
    val viewCount: Long,
)
