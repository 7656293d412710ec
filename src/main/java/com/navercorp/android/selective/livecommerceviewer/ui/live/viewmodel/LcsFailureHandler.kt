/*
 * Callback that runs with the ApiError of a failed LCS request. It debug-logs the request URL and
 * the triggering event, then passes the error and the request to the view model's lcsHandler. Each
 * instance serves one request and one reason.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo as RequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import app.error2.ApiError
import log.Logger

internal class LcsFailureHandler(
    private val requestInfo: RequestLcsInfo,
    private val reason: ViewerEvent,
    private val viewModel: CalreDexViewerLiveViewModel,
) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        Logger.debug(CalreDexViewerLiveViewModel.TAG, "응답(실패) : lcsUrl = ${requestInfo.getLcsUrlString()}, reason=${reason.name}, 데이터확인")
        viewModel.lcsHandler.logFailure(it, requestInfo)
    }
}
