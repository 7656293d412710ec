package com.navercorp.android.selective.livecommerceviewer.ui.common.webview

import android.webkit.SslErrorHandler
import android.webkit.WebView

interface WebViewCallback {
    /**
     * Optional hook with an empty default, so implementers override it only when they need the
     * WebView.
     */
    fun onWebViewReady(webView: WebView) {}

    /**
     * WebView 로딩 상태가 변경될 때 호출된다.
     */
    fun onLoadingChanged(isLoading: Boolean)

    /**
     * SSL 오류가 발생했을 때 호출된다.
     */
    fun onSslError(url: String, handler: SslErrorHandler)

    /**
     * Empty default; implementers that do not react to a dismissed error can leave it out.
     */
    fun onErrorDismissed() {}

    /**
     * 웹 페이지 로딩이 완료된 직후 호출된다.
     */
    fun onPageFinished(view: WebView?, url: String)

    fun onRefreshChanged(isRefreshing: Boolean)
}
