package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem

/**
 * Forwards a selected item to the replay view model, if one is attached.
 */
internal class ItemSelectionHandler(
    private val fragment: ReplayMoreFragment,
) : (CalreDexViewerOptionItem) -> Unit {

    override fun invoke(item: CalreDexViewerOptionItem) {
        // Nothing happens when the fragment has no replay view model yet.
        fragment.replayMoreViewModel?.onMoreItemClick(item)
    }
}
