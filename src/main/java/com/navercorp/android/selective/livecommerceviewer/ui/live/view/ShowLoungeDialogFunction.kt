/*
 * Adapts showLoungeDialog on the fragment to a callback that takes the lounge name and forwards it
 * unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

internal class ShowLoungeDialogFunction(private val receiver: CalreDexViewerFragment) :
    (String) -> Unit {
    override fun invoke(loungeName: String) {
        receiver.showLoungeDialog(loungeName)
    }
}
