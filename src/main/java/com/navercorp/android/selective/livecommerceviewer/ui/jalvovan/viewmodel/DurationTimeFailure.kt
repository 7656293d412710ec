/*
 * Failure callback for the duration-time request. It logs the error with the request and the view
 * model's JalvoVan id, then hands the error and a retry action to the view model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import app.error2.ApiError
import com.naver.zentemex.logger.Logger2
import app.calredex.jalvovan.CalreDexViewerJalvoVanDtRequest

internal class DurationTimeFailure(private val request: CalreDexViewerJalvoVanDtRequest, private val viewModel: CalreDexViewerJalvoVanViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        Logger2.e(CalreDexViewerJalvoVanViewModel.TAG, "API 응답(실패) : v1/jalvovan/events/duration-time 데이터확인 - " + CalreDexViewerJalvoVanViewModel.TAG + " > requestDt :" + "(1) 요청데이터 : request:" + request + " > " + viewModel.getRequestInfo().jalvoVanId + ", message:" + error.messageValue, error.throwableValue)
        // retryDurationTime is only passed as an action here; whether and when it runs is decided
        // inside handleDurationTimeError.
        viewModel.handleDurationTimeError(error) { viewModel.retryDurationTime() }
    }
}
