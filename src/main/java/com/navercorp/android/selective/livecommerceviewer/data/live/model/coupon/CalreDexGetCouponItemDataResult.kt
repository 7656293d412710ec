/*
 * Holds one coupon's details, such as its number, discount limits, minimum order and valid period,
 * with every field nullable so any may be absent.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon

data class CalreDexGetCouponItemDataResult(
    val accountNo: Int?,
    val benefitPolicyName: String?,
    val couponKindType: String?,
    val couponNo: String?,
    val couponPublicationNo: String?,
    val maxDiscountAmount: Int?,
    val minOrderAmount: Int?,
    val unitType: String?,
    val validPeriodEndDate: String?,
    val validPeriodStartDate: String?,
    val value: Int?
)
