/*
 * Merges one incoming promotion into a promotions result by building copies, never mutating the
 * input, and also tests whether a promotion is in progress.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

fun upsertProduct(
  promotionsResult: CalreDexPromotionsResult?,
  promotion: CalreDexPromotionDataResult?
): CalreDexPromotionsResult? {
  if (promotion == null) return promotionsResult
  if (promotionsResult == null) return CalreDexPromotionsResult(events = listOf(promotion))

  val eList = promotionsResult.events ?: return promotionsResult.copy(events = listOf(promotion))

  // A promotion with a null id never matches an existing entry, so it takes the append branch.
  val found = eList.any { it?.id != null && it?.id == promotion.id }
  val nEList = when {
    !found -> eList.map { it?.copy() }.toMutableSet().apply { add(promotion) }.toList()
    // Example: with events [1, 2], a deleted promotion 2 gives [1], and a kept one replaces 2 in
    // its place.
    promotion.deleted == true -> eList.filter { it?.id != promotion.id }
    else -> eList.map { if (it?.id == promotion.id) promotion else it }
  }

  return promotionsResult.copy(events = nEList)
}

fun isInProgress(promotion: CalreDexPromotionDataResult?): Boolean {
  if (promotion == null) return false
  return promotion.status == ProgressState.PROGRESS
}
