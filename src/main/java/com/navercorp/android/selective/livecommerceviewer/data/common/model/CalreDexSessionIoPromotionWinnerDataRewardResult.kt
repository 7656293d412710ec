/*
 * Reward details nested in a promotion winner result; every field may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexSessionIoPromotionWinnerDataRewardResult(
  val giveawayName: String?,
  val giveawayImageUrl: String?,
  val shipmentInputUrl: String?,
)
