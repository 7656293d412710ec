/*
 * Turns an untyped fragment into a string callback, with the ReplayFragment cast running on every
 * invocation rather than at construction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view


/**
 * Bound reference to ReplayFragment.showLoungeDialog(String).
 */
internal class LoungeDialogReference(private val fragment: Any?) : (String) -> Unit {
    override fun invoke(loungeName: String) {
        (fragment as ReplayFragment).showLoungeDialog(loungeName)
    }
}
