package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import log.DebugLog

/**
 * 잠시 대기한 뒤 레이어가 노출 중이 아니면 다음 헤드업 레이어를 큐에서 꺼냅니다.
 *
 * [isShowing] 파라미터로 현재 레이어의 노출 여부를 전달받습니다.
 */
internal class UpdateHeadsUpLayerShowingContinuation (
    private val isShowing: Boolean,
    private val viewModel: CalreDexViewerLiveHeadsUpViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits about one frame at 60 fps (16 ms) before acting.
        delay(16L)
        // isShowing is fixed at construction, so the delay does not observe later visibility
        // changes.
        if (!isShowing) {
            DebugLog.d(CalreDexViewerLiveHeadsUpViewModel.TAG, "updateHeadsUpLayerShowing > isShowing=$isShowing")
            viewModel.dequeueHeadsUpLayer()
        }
    }
}
