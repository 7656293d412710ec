package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CouponListUtils
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo

import androidx.arch.core.util.Function

/**
 * Wraps CouponListUtils.hasOnlyLoungeUnissuedCoupons so it can be passed where a Function mapping is
 * expected.
 */
internal class CouponListMapper : Function<List<CalreDexViewerCouponInfo>, Boolean> {
    override fun apply(list: List<CalreDexViewerCouponInfo>): Boolean {
        return CouponListUtils.hasOnlyLoungeUnissuedCoupons(list)
    }
}
