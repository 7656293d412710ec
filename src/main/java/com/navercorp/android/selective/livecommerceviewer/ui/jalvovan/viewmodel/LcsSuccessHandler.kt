/*
 * Success callback that mirrors the failure handler. It logs the LCS URL and the viewer event,
 * then records success through the view model's LCS handler.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.CalreDexViewerRequestLcsInfo
import com.navercorp.android.selective.livecommerceviewer.tools.ViewerEvent
import com.naver.zentemex.logger.Logger2

internal class LcsSuccessHandler(private val requestLcsInfo: CalreDexViewerRequestLcsInfo, private val viewerEvent: ViewerEvent, private val viewModel: CalreDexViewerJalvoVanViewModel) : (Unit) -> Unit {
    /**
     * The Unit result carries no data, so success is recorded from the request info alone.
     */
    override fun invoke(result: Unit) {
        Logger2.d(CalreDexViewerJalvoVanViewModel.TAG, "응답(성공) : lcsUrl = ${requestLcsInfo.getLcsUrlString()}, reason=${viewerEvent.name}, 데이터확인")
        viewModel.getLcsHandler().logSuccess(requestLcsInfo)
    }
}
