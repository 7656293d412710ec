package com.navercorp.android.selective.livecommerceviewer.ui.live.view


/**
 * Bound reference to CalreDexViewerFragment.showLoginDialog taking one String.
 */
internal class LoginDialogShower(private val receiver: Any?) : (String) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(message: String) {
        (receiver as CalreDexViewerFragment).showLoginDialog(message)
    }
}
