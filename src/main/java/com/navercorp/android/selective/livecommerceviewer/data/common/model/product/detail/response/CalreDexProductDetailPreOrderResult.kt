package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

/**
 * @hide
 */
data class CalreDexProductDetailPreOrderResult(
    val minOrderQty: Int?,
    val maxOrderQty: Int?,
    val deliveryStartDate: String?,
    val deliveryEndDate: String?,
    val orderQty: Int?,
)
