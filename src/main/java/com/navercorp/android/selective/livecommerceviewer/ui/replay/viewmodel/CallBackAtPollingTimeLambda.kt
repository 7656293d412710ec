package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.polling.PollingMode
import kotlinx.coroutines.CoroutineScope

/**
 * callBackAtPollingTime() 함수를 위한 클래스
 */
internal class CallBackAtPollingTimeLambda(
    private val mode: PollingMode,
    private val model: CalreDexViewerReplayViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the LIVE_DURATION_TIME mode triggers a refresh; every other polling mode is
     * deliberately ignored here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // currentLiveTime is read at each tick rather than captured at construction, so each
        // refresh sends the time current at that moment.
        when (mode) {
            PollingMode.LIVE_DURATION_TIME -> {
                // includeNotice 는 기본값 사용
                model.refreshLiveInfo(
                    statUniqueId = model.currentLiveTime
                )
            }
            else -> {}
        }
    }
}
