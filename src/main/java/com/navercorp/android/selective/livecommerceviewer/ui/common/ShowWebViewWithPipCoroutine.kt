/*
 * Runs inside a coroutine to prepare PiP, waits for an optional configured delay, then passes the
 * web view request to the fragment. It logs the URL and the description of the current viewer
 * request.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import com.navercorp.android.selective.livecommerceviewer.ui.live.view.CalreDexViewerFragment
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerWebViewRequestInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import com.naver.zentemex.logger.Logger2

internal class ShowWebViewWithPipCoroutine(
    private val webViewRequestInfo: CalreDexViewerWebViewRequestInfo,
    private val fragment: CalreDexViewerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.preparePip()

        // A zero or negative delay skips the wait. delay suspends rather than blocks, so a
        // cancelled scope stops here before the web view is set.
        webViewRequestInfo.displayDelayTime.takeIf { it > 0 }?.let { delayTime ->
            delay(delayTime)
        }

        CalreDexViewerFragment.TAG.let { tag ->
            val url = webViewRequestInfo.url
            val requestInfo = fragment.viewerRequestInfo
            Logger2.info(tag, "$tag > showWebView > url:$url > ${requestInfo?.description}")

            fragment.setWebViewVisible(false)
            fragment.setCalreDexViewerWebView(webViewRequestInfo)
        }
    }
}
