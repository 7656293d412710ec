/*
 * Holds the nullable fields of one recommended exhibition broadcast and derives display values
 * from them. Each getter recomputes on every read, so it always follows the current field values
 * and nothing is cached.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.getViewerType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank

data class CalreDexViewerRecommendExhibitionResult(
    val broadcastId: Long?,
    val status: BroadcastStatus?,
    val linkUrl: String?,
    val viewerCount: Long?,
    val standByImageUrl: String?,
    val title: String?,
    val channelName: String?,
    val channelImageUrl: String?,
    val recommendReason: String?,
    val product: ContentsProductResult?,
    val exposeBrandDay: Boolean?,
    val expectedStartDate: String?,
    val descriptions: List<ContentsTextResult>?,
    val banner: ContentsBanner?,
) {

    /**
     * True only when a start date is present and the status reports none-or-standby. A null status
     * makes it false, because the safe call yields null and null does not equal true.
     */
    val isScheduledToStart: Boolean
        get() = expectedStartDate.isNotBlank() && status?.isNoneOrStandby == true

    // 2 when there are no descriptions, 1 otherwise
    val layoutType: Int
        get() = if (descriptions.isNullOrEmpty())
            2
        else
            1

    /**
     * Null whenever linkUrl is null, because the safe call skips getViewerType; otherwise it is
     * whatever that parse returns.
     */
    val linkUri: BroadcastType?
        get() = linkUrl?.getViewerType()

    val hasBanner: Boolean
        get() = banner != null
}
