/*
 * Success callback for the members-coupon request that logs the request data and location, then
 * sends a request type to the view model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import log.Logger

/**
 * 멤버 쿠폰 요청 결과의 성공 분기를 처리합니다.
 *
 * [CalreDexViewerLiveCouponViewModel.requestMembersCoupons]의 로그 출력과 요청 타입 결정을 담당합니다.
 */
internal class MembersCouponsSuccessHandler (
    private val requestData: String,
    private val location: String,
    private val useDefaultRequestType: Boolean,
    private val viewModel: CalreDexViewerLiveCouponViewModel,
) : (Unit) -> Unit {
    /**
     * The Unit argument carries no response data, so none is used.
     */
    override fun invoke(it: Unit) {
        Logger.i(CalreDexViewerLiveCouponViewModel.TAG, "API 응답(성공) : v2/members/{channelNo}/coupons - ${CalreDexViewerLiveCouponViewModel.TAG} > requestMembersCoupons() : \n(1) 요청데이터 : $requestData > $location")
        // True picks defaultRequestType and false picks couponRequestType; both are read from the
        // view model when the callback runs, not when it is built.
        val requestType = if (useDefaultRequestType) {
            viewModel.defaultRequestType
        } else {
            viewModel.couponRequestType
        }
        viewModel.sendRequestType(requestType)
    }
}
