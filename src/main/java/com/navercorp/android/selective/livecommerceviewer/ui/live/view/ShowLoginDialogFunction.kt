/*
 * Adapts showLoginDialog on the fragment to a callback taking the message, forwarding it
 * unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

internal class ShowLoginDialogFunction(private val receiver: CalreDexViewerFragment) :
    (String) -> Unit {
    override fun invoke(message: String) {
        receiver.showLoginDialog(message)
    }
}
