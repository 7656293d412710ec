/*
 * Maps a coupon list to a Boolean that says whether some coupon is still to be issued. It first
 * scans the coupons' issue statuses, then falls back to viewer configuration.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.IssueStatus
import com.navercorp.android.selective.livecommerceviewer.data.live.model.coupon.CalreDexViewerCouponInfo

import androidx.arch.core.util.Function

internal class HasNotIssuedCouponMapper : Function<List<CalreDexViewerCouponInfo>, Boolean> {
    override fun apply(couponList: List<CalreDexViewerCouponInfo>): Boolean {
        // Becomes true as soon as any coupon has NOT_ISSUE status; an empty list gives false here.
        var hasCouponNonIssue = couponList.any {
            it.coupon.couponIssueStatusType == IssueStatus.NOT_ISSUE
        }

        // 외부 뷰어에서 네이버 로그인 쿠키가 없으면 미발급 쿠폰이 있는 것으로 본다.
        if (!hasCouponNonIssue
            && CalreDexViewerSdkConfigsManager.isExternalViewer()
            && !CalreDexViewerSdkConfigsManager.hasNaverLoginCookies()) {
            // Only reached when the scan found nothing, because the && chain stops at the first
            // false check.
            hasCouponNonIssue = true
        }
        return hasCouponNonIssue
    }
}
