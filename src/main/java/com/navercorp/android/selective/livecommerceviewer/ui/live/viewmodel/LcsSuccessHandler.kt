/*
 * Callback that runs when an LCS request succeeds. It debug-logs the request URL and the
 * triggering event, then passes the request to the view model's lcsHandler. The Unit argument
 * carries no data, and each instance serves one request and one reason.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo as RequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import log.Logger

internal class LcsSuccessHandler(
    private val requestInfo: RequestLcsInfo,
    private val reason: ViewerEvent,
    private val viewModel: CalreDexViewerLiveViewModel,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        Logger.debug(CalreDexViewerLiveViewModel.TAG, "응답(성공) : lcsUrl = ${requestInfo.getLcsUrlString()}, reason=${reason.name}, 데이터확인")
        viewModel.lcsHandler.logSuccess(requestInfo)
    }
}
