/*
 * Describes a promotion reward as six nullable strings; the deadline and URLs are not parsed.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexPromotionEventReward(
    val giveawayImageUrl: String?,
    val giveawayName: String?,
    val shipmentInputDeadline: String?,
    val shipmentInputUrl: String?,
    val type: String?,
    val winnerNotification: String?,
)
