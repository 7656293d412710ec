/*
 * Handles a failed lcs request. It holds the request, the viewer event that triggered it and the
 * view model, logs a debug line, then passes the error and the request to the model's lcs request
 * helper.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import app.error2.ApiError
import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo as RequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel.Companion.TAG
import com.naver.zentemex.logger.Logger2

/**
 * requestLcs
 * "lcs 요청(실패)" 처리
 */
internal class LcsResponseFailureHandler(
    private val request: RequestLcsInfo,
    private val reason: ViewerEvent,
    private val model: CalreDexViewerReplayViewModel,
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // The log line shows only the lcs URL and the reason's enum name; the error itself is seen
        // only by the helper.
        Logger2.debug(
            TAG,
            "응답(실패) : lcsUrl = ${request.getLcsUrlString()}, reason=${reason.name}, 데이터확인"
        )
        // This handler only logs and delegates the failure to lcsRequestHelper.
        model.lcsRequestHelper.logFailure(error, request)
    }
}
