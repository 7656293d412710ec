/*
 * Routes every URL this WebView would load to the modal's parent instead of loading it here. It
 * signals a login request first when the URL contains the login marker.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.webkit.WebView
import android.webkit.WebViewClient
import logging.Logger

class UrlLoadingWebViewClient internal constructor(
    private val modalWebView: CalreDexViewerModalWebView
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.log(CalreDexViewerModalWebView.TAG, "CalreDexViewerModalWebView > WebChromeClient > onCreateWindow > shouldOverrideUrlLoading >  \nopen new Window > url=$url, \nuserAgent=${modalWebView.currentWebView?.settings?.userAgentString}")
        // A null URL is ignored, but true is still returned, so nothing loads in this view.
        url?.let {
            if(it.contains("nidlogin.login")) {
                // When modalParent() is null, both the login signal and openUrl are skipped.
                modalWebView.modalParent()?.onLoginRequested()
            }
            modalWebView.modalParent()?.openUrl(it)
        }
        return true
    }
}
