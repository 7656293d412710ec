/*
 * Failure callback for the members-coupon request. It logs the error with the captured request
 * data and location, then passes the error and the coupon config from the captured extra result to
 * the view model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import app.error2.ApiError
import coupon.CalreDexExtraResult
import log.Logger

/**
 * 멤버 쿠폰 요청 결과의 실패 분기를 처리합니다.
 *
 * [CalreDexViewerLiveCouponViewModel.requestMembersCoupons]의 에러 로그 출력과 쿠폰 결과 처리를 담당합니다.
 */
internal class MembersCouponsErrorHandler (
    private val requestData: String,
    private val location: String,
    private val viewModel: CalreDexViewerLiveCouponViewModel,
    private val extraResult: CalreDexExtraResult,
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        Logger.e(CalreDexViewerLiveCouponViewModel.TAG, "API 응답(실패) : v2/members/{channelNo}/coupons - ${CalreDexViewerLiveCouponViewModel.TAG} > requestMembersCoupons() : \n(1) 요청데이터 : $requestData \n(2) 응답에러 : errorCode=${apiError.getErrorCodeValue()}, error message=${apiError.getMessageValue()} > $location", apiError.getThrowableValue())
        // Runs after the log line, so the failure is logged even if result handling throws;
        // couponConfig is read when the callback runs.
        viewModel.handleCouponResult(apiError, extraResult.couponConfig)
    }
}
