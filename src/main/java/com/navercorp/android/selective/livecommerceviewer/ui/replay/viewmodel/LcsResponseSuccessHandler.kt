/*
 * Success counterpart of the lcs failure handler. It is invoked with Unit once an lcs request
 * succeeds, logs the request URL and the triggering event, then records the success through the
 * model's lcs request helper.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo as RequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel.Companion.TAG
import com.naver.zentemex.logger.Logger2

/**
 * requestLcs
 * "lcs 요청(성공)" 처리
 */
internal class LcsResponseSuccessHandler(
    private val request: RequestLcsInfo,
    private val reason: ViewerEvent,
    private val model: CalreDexViewerReplayViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        Logger2.debug(
            TAG,
            "응답(성공) : lcsUrl = ${request.getLcsUrlString()}, reason=${reason.name}, 데이터확인"
        )

        // Only the request is passed on; the reason is used for logging alone.
        model.lcsRequestHelper.logSuccess(request)
    }
}
