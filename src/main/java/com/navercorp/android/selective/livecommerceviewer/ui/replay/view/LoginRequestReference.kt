/*
 * Adapts an untyped fragment into a String callback that opens the login dialog after casting it
 * to ReplayFragment.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view


internal class LoginRequestReference(private val fragment: Any?) : (String) -> Unit {
    override fun invoke(message: String) {
        (fragment as ReplayFragment).showLoginDialog(message)
    }
}
