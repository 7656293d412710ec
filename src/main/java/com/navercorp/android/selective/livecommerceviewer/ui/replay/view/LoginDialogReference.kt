package com.navercorp.android.selective.livecommerceviewer.ui.replay.view


/**
 * Bound reference to showLoginDialog(String); the receiver is cast to ReplayFragment on each call.
 */
internal class LoginDialogReference(private val fragment: Any?) : (String) -> Unit {
    override fun invoke(message: String) {
        (fragment as ReplayFragment).showLoginDialog(message)
    }
}
