/*
 * Lets the WebView continue past an SSL error by calling proceed on the held handler.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.webkit.SslErrorHandler

internal class SslProceedAction(private val handler: SslErrorHandler) : () -> Unit {
    override fun invoke() {
        handler.proceed()
    }
}
