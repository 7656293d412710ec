/*
 * Holds the nullable fields of one recommended live broadcast and computes display values on every
 * read. It uses the same layout, link and banner derivations as the exhibition result, but has no
 * expected start date or scheduling check.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getViewerType

data class CalreDexViewerRecommendLiveResult(
    val broadcastId: Long?,
    val status: BroadcastStatus?,
    val linkUrl: String?,
    val viewerCount: Long?,
    val standByImageUrl: String?,
    val title: String?,
    val channelName: String?,
    val recommendReason: String?,
    val exposeBrandDay: Boolean?,
    val product: ContentsProductResult?,
    val channelImageUrl: String?,
    val descriptions: List<ContentsTextResult>?,
    val banner: ContentsBanner?,
) {

    // 2 when there are no descriptions, 1 otherwise
    val layoutType: Int
        get() = if (descriptions.isNullOrEmpty())
            2
        else
            1

    /**
     * Null when linkUrl is null, because of the safe call; otherwise it is whatever getViewerType
     * yields.
     */
    val linkUri: BroadcastType?
        get() = linkUrl?.getViewerType()

    /**
     * True for any non-null banner, whatever that banner contains.
     */
    val hasBanner: Boolean
        get() = banner != null
}
