/*
 * Logs a debug line after a successful view-event request. The line records the request fields
 * from the view model together with the stat unique id fixed at construction. The class is a
 * function object taking Unit, so it can be passed wherever such a success callback is expected.
 * It changes no state.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import logger.Logger

/**
 * PV 성공 시 로그 출력용 lambda
 */
internal class PvSuccessLogger(
    private val viewModel: CalreDexViewerLiveWatchingRewardViewModel,
    private val statUniqueId: String?
) : (Unit) -> Unit {
    /**
     * playerPosition, requestInfo and liveStatus are read when the callback runs, not when the
     * logger is built, so the log shows their values at response time. A null statUniqueId prints
     * as the text null.
     */
    override fun invoke(it: Unit) {
        // The Unit argument is ignored, and a null eventBroadcast prints as false in the eventBroadcast
        // field.
        Logger.d(
            CalreDexViewerLiveWatchingRewardViewModel.TAG,
            "API 응답(성공) : v1/broadcast/{id}/events/view 데이터확인 - ${CalreDexViewerLiveWatchingRewardViewModel.TAG} > requestPv() : \n" +
                    "(1) 요청데이터 : " +
                    "liveId:${viewModel.playerPosition} > " +
                    "from:${viewModel.requestInfo.from} > " +
                    "replay:${viewModel.requestInfo.isReplay} > " +
                    "srk:${viewModel.requestInfo.srk} > " +
                    "statUniqueId:${statUniqueId} > " +
                    "status:${viewModel.liveStatus?.name} > " +
                    "viewerServiceId:${CalreDexViewerSdkConfigsManager.getViewerServiceId()} > " +
                    "eventBroadcast:${viewModel.requestInfo.eventBroadcast ?: false} " +
                    "     \n"
        )
    }
}
