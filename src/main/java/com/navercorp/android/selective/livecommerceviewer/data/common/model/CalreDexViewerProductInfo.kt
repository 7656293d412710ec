/*
 * Pairs a product item with its live flags, its broadcast type and optional replay index data,
 * whose fields default to null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

import app.shortform.ItemFlags
import app.shortform.ProductItem
import com.navercorp.android.selective.livecommerceviewer.tools.BroadcastType
import com.navercorp.android.selective.livecommerceviewer.tools.extension.nullIfNegative

data class CalreDexViewerProductInfo(
  val productItemDisplay: ProductItem,
  val liveProductStatus: ItemFlags?,
  val viewerType: BroadcastType,
  val replayExposedIndexTimeSec: Long? = null,
  val firstReplayExposedIndexProduct: Boolean? = null
) {

  /**
   * Passes the replay time through nullIfNegative, and only a non-null result counts as having
   * one.
   */
  fun hasReplayExposedIndexTimeSec() = replayExposedIndexTimeSec.nullIfNegative() != null
}
