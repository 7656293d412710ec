/*
 * Pairs a coupon with a store nickname; neither field is nullable.
 */
package com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon

data class CalreDexViewerCouponInfo(
    val coupon: CalreDexCouponResult,
    val storeNickname: String
)
