package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.common.model.ProgressState
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionDataResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import kotlinx.coroutines.CoroutineScope

import urls.ViewerUrls

/**
 * 소켓 프로모션 시작 이벤트를 헤드업 레이어 큐로 연결합니다.
 *
 * 프로모션 상태가 PROGRESS 이고 방송이 종료되지 않았을 때 프로모션 시작 레이어를 큐에 추가합니다.
 */
internal class UpdateSocketPromotionContinuation (
    private val promotion: CalreDexPromotionDataResult?,
    private val viewModel: CalreDexViewerLiveHeadsUpViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the check runs on whatever dispatcher invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null promotion fails the status comparison, so nothing is enqueued; a finished
        // broadcast also suppresses the layer.
        if (promotion?.status == ProgressState.PROGRESS && !viewModel.isLiveFinished()) {
            val url = ViewerUrls.getPromotionsUrl(viewModel.liveId, true)
            // The promotions URL is the layer's link; its message is the default text.
            viewModel.validateAndEnqueueLayer(HeadsUpLayer.PromotionStart(link = url))
        }
    }
}
