/*
 * Failure callback for an LCS request. It logs the URL and the viewer event behind the request,
 * then passes the error and request info to the view model's LCS handler.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import app.error2.ApiError
import com.naver.zentemex.logger.Logger2

/**
 * viewerEvent is used only for its name in the log line.
 */
internal class LcsFailureHandler(private val requestLcsInfo: CalreDexViewerRequestLcsInfo, private val viewerEvent: ViewerEvent, private val viewModel: CalreDexViewerJalvoVanViewModel) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        Logger2.d(CalreDexViewerJalvoVanViewModel.TAG, "응답(실패) : lcsUrl = ${requestLcsInfo.getLcsUrlString()}, reason=${viewerEvent.name}, 데이터확인")
        viewModel.getLcsHandler().logFailure(error, requestLcsInfo)
    }
}
