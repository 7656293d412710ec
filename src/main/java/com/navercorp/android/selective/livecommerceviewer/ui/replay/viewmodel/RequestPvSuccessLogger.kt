/*
 * Logs a successful requestPv call. It is invoked with Unit after the endpoint answers and writes
 * one debug line with the live id, the viewer request fields, statUniqueId, the broadcast status,
 * the viewer service id and the event-broadcast flag, and takes no other action.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel.Companion.TAG
import com.naver.zentemex.logger.Logger2

/**
 * requestPv()
 * "API 응답(성공)" 시 요청 데이터 로깅
 */
internal class RequestPvSuccessLogger(
    private val model: CalreDexViewerReplayViewModel,
    private val statUniqueId: String,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Model values are read at log time, so they show the state when the response arrives; a
        // null broadcast status prints as null.
        Logger2.debug(
            TAG, "API 응답(성공) : v1/broadcast/{id}/events/view 데이터확인 - " + TAG +
                    " > requestPv() : \n" +
                    "(1) 요청데이터 : liveId:${model.liveId}" +
                    " > from:${model.viewerRequestInfo.from}" +
                    " > replay:${model.viewerRequestInfo.isReplay}" +
                    " > srk:${model.viewerRequestInfo.srk}" +
                    " > statUniqueId:${statUniqueId}" +
                    " > status:${model.broadcastStatus?.name}" +
                    " > viewerServiceId:${CalreDexViewerSdkConfigsManager.getViewerServiceId()}" +
                    " > eventBroadcast:${model.viewerRequestInfo.eventBroadcast ?: false}" +
                    "      \n"
        )
    }
}
