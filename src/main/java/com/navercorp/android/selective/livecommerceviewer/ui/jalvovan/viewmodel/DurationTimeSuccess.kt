/*
 * Success callback for the duration-time request. It logs the request and the JalvoVan id, then
 * asks the view model to refresh its duration time.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.naver.zentemex.logger.Logger2
import retrofit2.Response
import app.calredex.jalvovan.CalreDexViewerJalvoVanDtRequest

internal class DurationTimeSuccess(private val request: CalreDexViewerJalvoVanDtRequest, private val viewModel: CalreDexViewerJalvoVanViewModel) : (Response<Unit>) -> Unit {
    override fun invoke(result: Response<Unit>) {
        // The response body is Unit, so nothing is read from it; only the fact that the call
        // succeeded matters.
        Logger2.d(CalreDexViewerJalvoVanViewModel.TAG, "API 응답(성공) : v1/jalvovan/events/duration-time 데이터확인 - " + CalreDexViewerJalvoVanViewModel.TAG + " > requestDt :" + "(1) 요청데이터 : request:" + request + " > " + viewModel.getRequestInfo().jalvoVanId)
        viewModel.refreshDurationTime()
    }
}
