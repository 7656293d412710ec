/*
 * Failure callback for the promotions request that logs the captured liveId with the error code,
 * message and throwable, without changing any view model state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import app.error2.ApiError

import log.Logger

internal class PromotionRequestErrorHandler (
    private val liveId: Long,
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        Logger.e(CalreDexViewerLivePromotionViewModel.TAG, "API 응답(실패) : v1/promotions - ${CalreDexViewerLivePromotionViewModel.TAG} > requestPromotion() : \n(1) 요청데이터 : liveId=$liveId\n(2) 응답에러 : errorCode=${apiError.getErrorCodeValue()}, message=${apiError.getMessageValue()}", apiError.getThrowableValue())
    }
}
