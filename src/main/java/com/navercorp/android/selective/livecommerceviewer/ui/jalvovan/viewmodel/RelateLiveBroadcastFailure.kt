/*
 * Failure callback for the related live broadcast request. It only logs the live id, the external
 * service id, the error code and the message; it changes no state and schedules no retry.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import app.error2.ApiError
import com.naver.zentemex.logger.Logger2

internal class RelateLiveBroadcastFailure(private val liveId: Long, private val viewModel: CalreDexViewerJalvoVanViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        Logger2.e(CalreDexViewerJalvoVanViewModel.TAG, "API 응답(실패) : v1/broadcast/{broadcastId}?needTimeMachine=true - ${CalreDexViewerJalvoVanViewModel.TAG} > requestRelateLiveBroadcastInfoIfNeeds() : \n(1) 요청데이터 : liveId=$liveId, externalServiceId=${viewModel.getRequestInfo().externalServiceId} \n(2) 응답에러 : errorCode=${error.errorCodeValue}, message=${error.messageValue}", error.throwableValue)
    }
}
