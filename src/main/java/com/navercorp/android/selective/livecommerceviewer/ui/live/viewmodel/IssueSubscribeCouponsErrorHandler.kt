/*
 * Keeps the request data and location text from construction; when invoked with an ApiError it
 * writes one error log line and changes no state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import app.error2.ApiError
import log.Logger

/**
 * 구독쿠폰 발급 결과의 실패 분기를 처리합니다.
 *
 * [CalreDexViewerLiveCouponViewModel.requestIssueSubscribeCoupons]의 에러 로그 출력을 담당합니다.
 */
internal class IssueSubscribeCouponsErrorHandler (
    private val requestData: String,
    private val location: String,
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        // The message holds the endpoint path, request data, error code and message, and location;
        // the throwable is passed so the logger can record it.
        Logger.e(CalreDexViewerLiveCouponViewModel.TAG, "API 응답(실패) : v1/channels/{channelId}/issue-subscribe-coupons - ${CalreDexViewerLiveCouponViewModel.TAG} > requestIssueSubscribeCoupons() : \n(1) 요청데이터 : $requestData \n(2) 응답에러 : errorCode=${apiError.getErrorCodeValue()}, error message=${apiError.getMessageValue()} > $location", apiError.getThrowableValue())
    }
}
