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
     * Only the LIVE_DURATION_TIME mode reports the watch duration; every other polling mode is
     * deliberately ignored here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The polling interval is read at each tick rather than captured at construction, so each
        // report sends the interval current at that moment.
        when (mode) {
            PollingMode.LIVE_DURATION_TIME -> {
                model.requestDt(true, model.dtPollingIntervalInMillis)
            }
            else -> {}
        }
    }
}
