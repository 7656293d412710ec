/*
 * Forwards a selected option item to the fragment's more-options view model. If that view model is
 * null, the selection is dropped without notice.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import com.navercorp.android.selective.livecommerceviewer.ui.common.CalreDexViewerOptionItem

internal class ItemSelectHandler(
    private val fragment: LiveMoreOptionsFragment
) : (CalreDexViewerOptionItem) -> Unit {

    override fun invoke(item: CalreDexViewerOptionItem) {
        fragment.liveMoreViewModel?.onMoreItemClicked(item)
    }
}
