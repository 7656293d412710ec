/*
 * Forwards an error message to ModalWebViewFragment.showErrorMessage, casting the held receiver on
 * each call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

internal class ShowErrorMessageFunction(private val receiver: Any) : (String) -> Unit {
    override fun invoke(message: String) {
        (receiver as ModalWebViewFragment).showErrorMessage(message)
    }
}
