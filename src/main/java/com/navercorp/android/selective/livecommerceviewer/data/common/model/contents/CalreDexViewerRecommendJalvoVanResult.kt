/*
 * Holds one recommended broadcast with its status, viewer count, images, title, channel, reason
 * and link; every field is nullable, so readers must handle missing values.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus

data class CalreDexViewerRecommendJalvoVanResult(
    val jalvovanId: Long?,
    val status: BroadcastStatus?,
    val viewerCount: Long?,
    val standByImageUrl: String?,
    val title: String?,
    val channelName: String?,
    val channelImageUrl: String?,
    val recommendReason: String?,
    val linkUrl: String?
)
