/*
 * Turns one promotion winner socket event into at most one heads-up layer. An UNABLE status queues
 * a zero-participants layer with a text message. Any other status checks whether the current
 * user's id is in the winner list and queues a not-winner layer only when it is absent, so a
 * matched winner gets no layer here.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.common.model.ResultState
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSessionIoPromotionWinnerDataResult
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import com.navercorp.android.selective.livecommerceviewer.ui.common.HeadsUpLayer
import kotlinx.coroutines.CoroutineScope

import resources.R
import urls.ViewerUrls

/**
 * 소켓 프로모션 당첨자 발표 이벤트를 헤드업 레이어 큐로 연결합니다.
 *
 * 프로모션 당첨 결과 상태 및 현재 사용자 ID를 기준으로
 * 적절한 결과 레이어를 큐에 추가합니다.
 */
internal class UpdateSocketPromotionWinnerContinuation (
    private val winner: CalreDexSessionIoPromotionWinnerDataResult,
    private val viewModel: CalreDexViewerLiveHeadsUpViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = winner.winningStatus
        if (result == ResultState.UNABLE) {
            // orEmpty turns a null name into an empty string, so the message then begins with the
            // space before the resource text.
            val message = winner.name.orEmpty() + " " +
                    ResourceUtil.getResourceString(R.string.promotion_winner_unable)
            viewModel.validateAndEnqueueLayer(HeadsUpLayer.PromotionZeroParticipants(message = message))
        }
        else {
            val myUserId = viewModel.productInfo.value?.userId
            val winnerIdNos = winner.chatWinnerIdNos
            // A null winner list or a null or blank user id means no match, so the user counts as
            // not a winner; for example, a blank id with list ["a"] gives true.
            val isNotWinner = if (winnerIdNos != null && !myUserId.isNullOrBlank()) {
                !winnerIdNos.contains(myUserId)
            } else {
                true
            }

            if (isNotWinner) {
                // A null winner id becomes an empty string in the URL.
                val url = ViewerUrls.getPromotionWinnerUrl(viewModel.liveId, winner.id ?: "", true)
                viewModel.validateAndEnqueueLayer(HeadsUpLayer.PromotionIsNotWinner(link = url))
            }
        }
    }
}
