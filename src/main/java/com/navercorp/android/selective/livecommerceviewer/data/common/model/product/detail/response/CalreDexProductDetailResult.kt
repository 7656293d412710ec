/*
 * Holds a product detail response as one immutable value, with its category, channel, option,
 * supplement, coupon, delivery, benefit-policy, pre-order and subscription parts kept in their own
 * result types. Several of those types are imported under shorter aliases, so the names in the
 * constructor differ from the declared class names.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductSubscriptionResult as Subscription
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailBenefitViewResult as BenefitsView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductMobileDetailBenefitsPolicyResult as MobileDetailBenefitsPolicyResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailECouponResult as ProductDetailECouponResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailSupplementProductResult as SupplementProductResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductOptionCombinationResult as OptionCombinationResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.AgeRestriction

/**
 * Every one of the 21 properties is nullable and has no default, so each must be passed
 * explicitly, possibly as null. Readers must handle a missing value for each flag and list.
 * Nothing here ties optionUsable or supplementProductUsable to their lists. The generated equals
 * compares all properties, and copy is shallow.
 */
data class CalreDexProductDetailResult(
    val category: CalreDexProductDetailCategoryResult?,
    val channel: CalreDexProductDetailChannelResult?,
    val storeKeepExclusiveProduct: Boolean?,
    val payExposure: Boolean?,
    val authenticationType: AgeRestriction?,
    val purchaseQuantityInfo: CalreDexProductDetailPurchaseQuantityInfoResult?,
    val optionUsable: Boolean?,
    val options: List<CalreDexProductDetailOptionResult>?,
    val optionCombinations: List<OptionCombinationResult>?,
    val optionStandards: List<CalreDexProductDetailOptionStandardResult>?,
    val supplementProductUsable: Boolean?,
    val supplementProducts: List<SupplementProductResult>?,
    val coupon: ProductDetailECouponResult?,
    val productDeliveryInfo: CalreDexProductDetailDeliveryInfoResult?,
    val benefitsPolicy: CalreDexProductDetailBenefitsPolicyResult?,
    val mobileBenefitsPolicy: MobileDetailBenefitsPolicyResult?,
    val preOrder: CalreDexProductDetailPreOrderResult?,
    val benefitsView: BenefitsView?,
    val subscription: Subscription?,
    val isRestrictCart: Boolean?,
    val isCultureCostIncomeDeduction: Boolean?,
)
