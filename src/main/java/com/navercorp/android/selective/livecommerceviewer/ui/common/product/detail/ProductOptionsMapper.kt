/*
 * Wraps a product detail result's purchase-quantity info and delivery info into a one-item list of
 * CalreDexViewerProductDetailDeliveryInfo.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.arch.core.util.Function
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailResult

class ProductOptionsMapper : Function<CalreDexProductDetailResult?, List<CalreDexViewerProductDetailDeliveryInfo>> {

    override fun apply(
        result: CalreDexProductDetailResult?
    ): List<CalreDexViewerProductDetailDeliveryInfo> {
        // The list always has one element, and a null result gives an element with both fields
        // null.
        return listOf(
            CalreDexViewerProductDetailDeliveryInfo(
                purchaseQuantityInfoResult = result?.purchaseQuantityInfo,
                productDeliveryInfoResult = result?.productDeliveryInfo
            )
        )
    }
}
