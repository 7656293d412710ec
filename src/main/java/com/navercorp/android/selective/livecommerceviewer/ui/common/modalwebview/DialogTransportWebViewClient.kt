/*
 * Intercepts URL loading in a WebView and loads the URL itself in the same view. Before each
 * decision it logs the dialog flag, transport, result message and current user agent.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.os.Message
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class DialogTransportWebViewClient internal constructor(
    private val isDialog: Boolean,
    private val transport: WebView.WebViewTransport,
    private val resultMsg: Message,
    private val modalWebView: CalreDexViewerModalWebView
): WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.log(
            CalreDexViewerModalWebView.TAG,
            "onCreateWindowIfDialog() > webView.webViewClient > shouldOverrideUrlLoading() : " +
                "\nisDialog=$isDialog, \ntransport=$transport, \nresultMsg=$resultMsg, \nuserAgent=${modalWebView.currentWebView?.settings?.userAgentString}",
        )

        // With a null view nothing is loaded, yet true is still returned, so the navigation is
        // cancelled.
        if (view != null) {
            // A null URL returns false, leaving the load to the WebView's default handling.
            if (url == null) {
                return false
            }
            // Returning true after this call keeps the WebView from starting the same load a
            // second time.
            view.loadUrl(url)
        }
        return true
    }

}
