/*
 * Bundles the nullable purchase-quantity and delivery-fee results into one list item. Because it
 * is a data class, equality compares both fields, and the delivery diff callback relies on this.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailDeliveryInfoResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailPurchaseQuantityInfoResult

data class CalreDexViewerProductDetailDeliveryInfo(
    val purchaseQuantityInfoResult: CalreDexProductDetailPurchaseQuantityInfoResult?,
    val productDeliveryInfoResult: CalreDexProductDetailDeliveryInfoResult?,
)
