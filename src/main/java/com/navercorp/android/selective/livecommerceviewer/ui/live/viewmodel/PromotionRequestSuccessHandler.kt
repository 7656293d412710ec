/*
 * Success callback for the promotions request. It logs the liveId and response, stores the result
 * in the view model, then recomputes three state flags.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPromotionsResult

import log.Logger

internal class PromotionRequestSuccessHandler (
    private val liveId: Long,
    private val viewModel: CalreDexViewerLivePromotionViewModel,
) : (CalreDexPromotionsResult) -> Unit {
    override fun invoke(data: CalreDexPromotionsResult) {
        Logger.i(CalreDexViewerLivePromotionViewModel.TAG, "API 응답(성공) : v1/promotions - ${CalreDexViewerLivePromotionViewModel.TAG} > requestPromotion() : \n(1) 요청데이터 : liveId=$liveId\n(2) 응답데이터 : response=$data")

        // The promotions are stored before updateStates so the state it reads already holds the
        // new data.
        viewModel.updatePromotions(data)
        // isWinnerShowing is always true here; isPromotionEnabled comes from the current alarmData
        // value, and isPromotionStarted from the result's isLatestInProgress.
        viewModel.updateStates(
            isWinnerShowing = true,
            isPromotionEnabled = viewModel.canShowOnAir(viewModel.alarmData.value),
            isPromotionStarted = data.isLatestInProgress(),
        )
    }
}
