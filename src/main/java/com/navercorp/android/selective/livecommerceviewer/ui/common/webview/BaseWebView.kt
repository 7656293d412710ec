/*
 * Sets up a WebView for the viewer's pages and attaches one FullscreenChromeClient, built from the
 * Activity found in the context chain, which other code can reach through getChromeClient.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The viewer's web view: scripts, storage and new windows on, with a [FullscreenChromeClient]
 * that shows page videos full screen in the hosting Activity.
 */
@SuppressLint("SetJavaScriptEnabled")
open class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Declared before the init block, so it already exists when init attaches it.
     */
    private val chromeClient = FullscreenChromeClient(context.findActivity())

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // With multiple windows on, a page's window.open or target=_blank reaches the chrome
        // client's onCreateWindow instead of loading in place.
        settings.setSupportMultipleWindows(true)
        chromeClient.setWebView(this)
        webChromeClient = chromeClient
    }

    fun getChromeClient(): FullscreenChromeClient = chromeClient

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null when the chain
     * ends in a plain context such as the application.
     */
    private fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
