/*
 * Suspend block that parses JSON sent from the web layer and forwards the result to the view model
 * only when it holds a message.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.google.gson.Gson
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebDataResult
import kotlinx.coroutines.CoroutineScope
import com.naver.zentemex.logger.Logger2

internal class ReceiveDataFromWebCoroutine(private val webJsonString: String, private val viewModel: CalreDexViewerJalvoVanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger2.d(CalreDexViewerJalvoVanViewModel.TAG, CalreDexViewerJalvoVanViewModel.TAG + " > onReceiveDataFromWeb > webJsonString : " + webJsonString)
        // If the string is malformed, Gson throws here, so nothing reaches the view model and the
        // exception propagates out of this block.
        val webDataResult = Gson().fromJson(webJsonString, CalreDexViewerWebDataResult::class.java)
        // Results without a message are dropped with no log beyond the one above.
        if (webDataResult.hasMessage()) {
            viewModel.handleWebDataResult(webDataResult)
        }
    }
}
