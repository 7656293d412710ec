package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

/**
 * @hide
 */
data class CalreDexProductDetailPurchaseCartResult(
    val linkUrl: String?,
    val count: Int?,
)
