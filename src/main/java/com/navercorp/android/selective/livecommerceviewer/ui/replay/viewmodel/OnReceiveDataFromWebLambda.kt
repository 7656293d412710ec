/*
 * Suspend lambda, run in a coroutine scope, that parses a JSON string sent from a web page with
 * Gson. Agreement results go to the model's agreement manager together with the web view provider.
 * Messages go to the model's message display, and navigation requests go to the model's go-to
 * handler. Nothing here catches exceptions, including parse errors.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.webviewprovider.ModalWebViewProvider
import com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel.CalreDexViewerReplayViewModel.Companion.TAG
import kotlinx.coroutines.CoroutineScope
import com.naver.zentemex.logger.Logger2

/**
 * onReceiveDataFromWeb()
 * Web 에서 전달받은 JsonString 을 컨버팅하여 약관/메시지/이동 처리로 분기
 */
internal class OnReceiveDataFromWebLambda(
    private val webJsonString: String,
    private val model: CalreDexViewerReplayViewModel,
    private val webViewProvider: ModalWebViewProvider,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.debug(TAG, "CalreDexViewerReplayViewModel > onReceiveDataFromWeb > webJsonString : $webJsonString")
        val webDataResult = Gson().fromJson(webJsonString, CalreDexViewerWebDataResult::class.java)
        // The branches are checked in order and only the first match runs, so data that carries
        // both an agreement and a message is treated as an agreement; anything else is ignored.
        when {
            webDataResult.hasAgreement() -> {
                // onComplete is handed on only in this branch; the other branches never call it.
                model.agreementManager.handleWebResult(webDataResult, webViewProvider, onComplete)
            }

            webDataResult.hasMessage() -> {
                model.showWebMessage(webDataResult)
            }

            webDataResult.hasNavigate() -> {
                model.onBridgeGoToButtonInWebClicked(webDataResult)
            }

            else -> { /* no-op */
            }
        }
    }
}
