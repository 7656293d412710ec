/*
 * Forwards a message to ReplayFragment.showLoginDialog, casting the untyped receiver to
 * ReplayFragment on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view


internal class LoginPromptReference(private val fragment: Any?) : (String) -> Unit {
    override fun invoke(message: String) {
        (fragment as ReplayFragment).showLoginDialog(message)
    }
}
