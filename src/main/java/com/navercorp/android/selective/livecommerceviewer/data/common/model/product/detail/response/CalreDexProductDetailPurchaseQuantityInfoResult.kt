/*
 * Holds nullable purchase-quantity limits; the extension properties in the next file read it to
 * build display text.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

data class CalreDexProductDetailPurchaseQuantityInfoResult(
    val minPurchaseQuantity: Int?,
    val maxPurchaseQuantityPerId: Int?,
    val maxPurchaseQuantityPerOrder: Int?,
) {
    /**
     * True only when all three limits are null; a limit of zero still counts as present.
     */
    fun isEmpty(): Boolean {
        return minPurchaseQuantity == null && maxPurchaseQuantityPerOrder == null && maxPurchaseQuantityPerId == null
    }
}
