package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CouponListUtils
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo

import j.a_2

/**
 * Wraps CouponListUtils.hasOnlyLoungeUnissuedCoupons so it can be passed where an a_2 mapping is
 * expected.
 */
internal class CouponListMapper : a_2<List<CalreDexViewerCouponInfo>, Boolean> { // j.a_2
    override fun apply(list: List<CalreDexViewerCouponInfo>): Boolean {
        return CouponListUtils.hasOnlyLoungeUnissuedCoupons(list)
    }
}
