/*
 * Holds the benefit figures of a product detail response: sale prices, immediate discounts,
 * discount ratios, purchase and customer management points, extra point settings and a present
 * flag. Every value is a nullable private constructor property that can be read only through a
 * getter with the Value suffix, so callers cannot change them. Most figures come in pairs, a plain
 * one and a mobile-prefixed one of the same type, and nothing in the class chooses between them.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response

import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.response.CalreDexProductDetailSpecialDiscountAmountResult as SpecialDiscountAmountResult

/**
 * As a data class, its equals, hashCode, toString and copy include the private properties, so two
 * results differ whenever any raw value differs.
 */
data class CalreDexProductDetailBenefitViewResult(
    private val discountedSalePrice: Int?,
    private val mobileDiscountedSalePrice: Int?,
    private val managerImmediateDiscountAmount: Long?,
    private val mobileManagerImmediateDiscountAmount: Long?,
    private val sellerImmediateDiscountAmount: Long?,
    private val mobileSellerImmediateDiscountAmount: Long?,
    private val specialDiscountAmount: SpecialDiscountAmountResult?,
    private val discountedRatio: Double?,
    private val mobileDiscountedRatio: Double?,
    private val sellerPurchasePoint: Long?,
    private val mobileSellerPurchasePoint: Long?,
    private val sellerCustomerManagementPoint: Long?,
    private val mobileSellerCustomerManagementPoint: Long?,
    private val managerPurchasePoint: Long?,
    private val mobileManagerPurchasePoint: Long?,
    private val managerPurchaseExtraPoint: Long?,
    private val mobileManagerPurchaseExtraPoint: Long?,
    private val managerPurchaseExtraPointConfigName: String?,
    private val managerPurchaseExtraPointOrderType: String?,
    private val givePresent: Boolean?,
) {
    /**
     * Each getter returns its backing property unchanged, null included, so callers must handle a
     * missing value themselves.
     */
    val discountedSalePriceValue: Int? get() = discountedSalePrice
    val mobileDiscountedSalePriceValue: Int? get() = mobileDiscountedSalePrice
    val managerImmediateDiscountAmountValue: Long? get() = managerImmediateDiscountAmount
    val mobileManagerImmediateDiscountAmountValue: Long? get() = mobileManagerImmediateDiscountAmount
    val sellerImmediateDiscountAmountValue: Long? get() = sellerImmediateDiscountAmount
    val mobileSellerImmediateDiscountAmountValue: Long? get() = mobileSellerImmediateDiscountAmount
    /**
     * The special discount is a nested result type, not a plain amount.
     */
    val specialDiscountAmountValue: SpecialDiscountAmountResult? get() = specialDiscountAmount
    /**
     * Ratios are Double, sale prices are Int, and discounts and points are Long.
     */
    val discountedRatioValue: Double? get() = discountedRatio
    val mobileDiscountedRatioValue: Double? get() = mobileDiscountedRatio
    val sellerPurchasePointValue: Long? get() = sellerPurchasePoint
    val mobileSellerPurchasePointValue: Long? get() = mobileSellerPurchasePoint
    val sellerCustomerManagementPointValue: Long? get() = sellerCustomerManagementPoint
    val mobileSellerCustomerManagementPointValue: Long? get() = mobileSellerCustomerManagementPoint
    val managerPurchasePointValue: Long? get() = managerPurchasePoint
    val mobileManagerPurchasePointValue: Long? get() = mobileManagerPurchasePoint
    val managerPurchaseExtraPointValue: Long? get() = managerPurchaseExtraPoint
    val mobileManagerPurchaseExtraPointValue: Long? get() = mobileManagerPurchaseExtraPoint
    /**
     * The config name and order type pass through as raw strings, with no check against known
     * values.
     */
    val managerPurchaseExtraPointConfigNameValue: String? get() = managerPurchaseExtraPointConfigName
    val managerPurchaseExtraPointOrderTypeValue: String? get() = managerPurchaseExtraPointOrderType
    val givePresentValue: Boolean? get() = givePresent
}
