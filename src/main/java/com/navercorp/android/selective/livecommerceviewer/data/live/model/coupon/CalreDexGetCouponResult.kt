/*
 * Ties a coupon publication number to its lookup result; both may be null.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon

data class CalreDexGetCouponResult(
    val couponPublicationNo: String?,
    val result: CalreDexGetCouponItemResult?
)
