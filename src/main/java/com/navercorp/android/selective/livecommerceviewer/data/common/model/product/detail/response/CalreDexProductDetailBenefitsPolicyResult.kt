/*
 * Carries the multi-purchase discount settings of a product detail as nullable fields, with each
 * numeric value paired with a DiscountUnit field.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.DiscountUnit

data class CalreDexProductDetailBenefitsPolicyResult(
    val multiPurchaseDiscountValueUnit: DiscountUnit?,
    val multiPurchaseDiscountValue: Long?,
    val multiPurchaseOrderUnit: DiscountUnit?,
    val multiPurchaseOrderValue: Long?
)
