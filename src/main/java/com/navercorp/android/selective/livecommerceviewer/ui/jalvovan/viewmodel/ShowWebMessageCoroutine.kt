/*
 * Suspend block that passes a web message on to the view model unless the message type is ALERT.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.common.model.NoticeType
import com.navercorp.android.selective.livecommerceviewer.data.common.model.WebMessageInfo
import kotlinx.coroutines.CoroutineScope

internal class ShowWebMessageCoroutine(private val webMessage: WebMessageInfo, private val viewModel: CalreDexViewerJalvoVanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val noticeType = webMessage.type
        // ALERT messages return early and never reach handleWebMessage; all other types go
        // through.
        if (noticeType == NoticeType.ALERT) {
            return
        }
        viewModel.handleWebMessage(webMessage)
    }
}
