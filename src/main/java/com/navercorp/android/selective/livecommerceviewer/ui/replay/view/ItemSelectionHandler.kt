package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.ui.common.ViewerItem

/**
 * Forwards a selected item to the replay view model, if one is attached.
 */
internal class ItemSelectionHandler(
    private val fragment: ReplayViewerFragment,
) : (ViewerItem) -> Unit {

    override fun invoke(item: ViewerItem) {
        // Nothing happens when the fragment has no replay view model yet.
        fragment.replayViewModel?.selectItem(item)
    }
}
