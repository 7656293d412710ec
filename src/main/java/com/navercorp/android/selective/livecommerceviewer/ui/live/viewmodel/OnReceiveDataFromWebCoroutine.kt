/*
 * Handles one JSON string posted from a web page. The string is logged, parsed with Gson into a
 * web data result, then routed to the view model's agreement manager, message handler or navigate
 * handler. Only the agreement path receives the web view provider and the onAgreed callback. The
 * scope parameter is never used.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel

import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ModalWebViewProvider
import kotlinx.coroutines.CoroutineScope
import log.Logger

/**
 * CalreDexViewerLiveViewModel의 onReceiveDataFromWeb 로직을 처리하는 코루틴 클래스
 */
internal class OnReceiveDataFromWebCoroutine(
    private val webJsonString: String,
    private val viewModel: CalreDexViewerLiveViewModel,
    private val webViewProvider: ModalWebViewProvider,
    private val onAgreed: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.debug(CalreDexViewerLiveViewModel.TAG, "CalreDexViewerLiveViewModel > onReceiveDataFromWeb > webJsonString : $webJsonString")

        val webDataResult = Gson().fromJson(webJsonString, CalreDexViewerWebDataResult::class.java)

        // The first true check wins: agreement comes before message, and message before navigate.
        // A result that matches none of the three is ignored.
        when {
            webDataResult.hasAgreement() -> {
                viewModel.agreementManager.handleWebResult(webDataResult, webViewProvider, onAgreed)
            }
            webDataResult.hasMessage() -> {
                viewModel.handleMessage(webDataResult)
            }
            webDataResult.hasNavigate() -> {
                viewModel.handleNavigate(webDataResult)
            }
        }
    }
}
