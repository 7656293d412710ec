/*
 * On an SSL error, cancels the handler's pending load and then closes the modal fragment, in that
 * order.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.webkit.SslErrorHandler

internal class SslCancelAction(private val handler: SslErrorHandler, private val modalFragment: ModalWebViewFragment) : () -> Unit {
    override fun invoke() {
        handler.cancel()
        modalFragment.closeModal()
    }
}
