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
     * A null from or srk is sent as an empty string and a null eventBroadcast as false, so the
     * request never carries nulls for these.
     */
    override suspend fun invoke() {
        model.repository.sendPv(
            model.liveId,
            model.viewerRequestInfo.from ?: "",
            model.viewerRequestInfo.isReplay,
            model.viewerRequestInfo.srk ?: "",
            statUniqueId,
            status,
            CalreDexViewerSdkConfigsManager.getViewerServiceId(),
            model.viewerRequestInfo.eventBroadcast ?: false
        )
    }
}
