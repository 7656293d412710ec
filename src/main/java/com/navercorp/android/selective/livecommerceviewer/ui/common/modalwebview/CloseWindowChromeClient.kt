/*
 * Dismisses the owning dialog when a page's script asks the WebView to close its window.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.app.Dialog
import android.webkit.WebChromeClient
import android.webkit.WebView

class CloseWindowChromeClient internal constructor(private val dialog: Dialog) : WebChromeClient() {
    override fun onCloseWindow(view: WebView?) {
        dialog.dismiss()
    }
}
