/*
 * Holds a product's multi-purchase discount policy for the mobile detail view, pairing each
 * discount or order value with its DiscountUnit.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.DiscountUnit

data class CalreDexProductMobileDetailBenefitsPolicyResult(
    val multiPurchaseDiscountValueUnit: DiscountUnit?,
    val multiPurchaseDiscountValue: Long?,
    val multiPurchaseOrderUnit: DiscountUnit?,
    val multiPurchaseOrderValue: Long?,
)
