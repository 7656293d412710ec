/*
 * Carries one promotion's winner result, with nested reward details and chat winner id numbers;
 * every field may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

data class CalreDexSessionIoPromotionWinnerDataResult(
  val id: String?,
  val name: String?,
  val type: ViewMode?,
  val reward: CalreDexSessionIoPromotionWinnerDataRewardResult?,
  val winningStatus: ResultState?,
  val chatWinnerIdNos: List<String>?
)
