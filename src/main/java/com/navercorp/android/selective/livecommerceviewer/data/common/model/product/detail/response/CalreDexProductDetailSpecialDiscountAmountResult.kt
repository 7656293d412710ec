package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

/**
 * 특별 할인 금액
 */
data class CalreDexProductDetailSpecialDiscountAmountResult(
    val additionalProp1: Long?,
    val additionalProp2: Long?,
    val additionalProp3: Long?,
)
