/*
 * A callable that, when run, logs a page move inside the web modal. The log records the page
 * title, the URL and the current user agent.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.webkit.WebView
import logging.Logger

internal class HistoryUpdateAction(
    private val webView: WebView?,
    private val url: String,
    private val modalWebView: CalreDexViewerModalWebView
) : () -> Unit {
    override fun invoke() {
        logHistoryUpdate()
    }
    /**
     * The title is read when this runs, not at construction, and a null webView logs it as null.
     */
    fun logHistoryUpdate() {
        Logger.log(
            CalreDexViewerModalWebView.TAG,
            "웹모달 내 페이지 이동 : doUpdateVisitedHistory : ${webView?.title}, url : $url, \nuserAgent=${modalWebView.currentWebView?.settings?.userAgentString}",
        )
    }
}
