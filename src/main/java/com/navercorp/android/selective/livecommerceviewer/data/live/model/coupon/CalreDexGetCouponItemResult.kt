/*
 * Pairs a reply code and message with optional coupon details; every field is nullable.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon

data class CalreDexGetCouponItemResult(
    val code: String?,
    val data: CalreDexGetCouponItemDataResult?,
    val message: String?
)
