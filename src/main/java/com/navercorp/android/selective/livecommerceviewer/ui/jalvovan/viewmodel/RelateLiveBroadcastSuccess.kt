/*
 * Success callback for the related live broadcast request. It logs the response, stores its
 * external service ids in the view model, then sets the playback URL again from the view model's
 * current JalvoVan result.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.navercorp.android.selective.livecommerceviewer.tools.extension.toJsonElement
import calredex.liveinfo.CalreDexViewerLiveInfoResult
import com.naver.zentemex.logger.Logger2

internal class RelateLiveBroadcastSuccess(private val liveId: Long, private val viewModel: CalreDexViewerJalvoVanViewModel) : (CalreDexViewerLiveInfoResult) -> Unit {
    override fun invoke(result: CalreDexViewerLiveInfoResult) {
        Logger2.d(CalreDexViewerJalvoVanViewModel.TAG, "API 응답(성공) : v1/broadcast/{broadcastId}?needTimeMachine=true - ${CalreDexViewerJalvoVanViewModel.TAG} > requestRelateLiveBroadcastInfoIfNeeds() : \n(1) 요청데이터 : liveId=${liveId}, externalServiceId=${viewModel.getRequestInfo().externalServiceId}, \n(2) 응답데이터 : response=${result.toJsonElement("playback")}, (playback==null):${result.playback == null}")
        // A null id list becomes an empty list, so the setter always receives a non-null list.
        viewModel.setExternalServiceIds(result.externalServiceIds ?: emptyList())
        // The URL comes from the stored JalvoVan result, not from this response; if that result is
        // null, null is passed.
        viewModel.setPlaybackUrl(viewModel.getJalvoVanResult()?.playbackUrl)
    }
}
