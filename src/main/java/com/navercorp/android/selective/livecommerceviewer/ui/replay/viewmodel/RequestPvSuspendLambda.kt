package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkConfigsManager

/**
 * requestPv
 * Suspend 함수 호출을 위한 클래스
 */
internal class RequestPvSuspendLambda(
    private val model: CalreDexViewerReplayViewModel,
    private val statUniqueId: String,
    private val status: String,
) : suspend () -> Unit {
    /**
     * A null from is sent as an empty string and a null eventBroadcast as false, so the request
     * never carries nulls for these two.
     */
    override suspend fun invoke() {
        model.repository.sendPv(
            liveId = model.liveId,
            from = model.requestInfo.from ?: "",
            replay = model.requestInfo.replay,
            srk = model.requestInfo.srk,
            statUniqueId = statUniqueId,
            status = status,
            viewerServiceId = CalreDexViewerSdkConfigsManager.viewerServiceId,
            eventBroadcast = model.requestInfo.eventBroadcast ?: false
        )
    }
}
