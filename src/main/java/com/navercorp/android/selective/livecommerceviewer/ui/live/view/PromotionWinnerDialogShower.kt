package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import viewer.CalreDexViewerAnimDialogData

/**
 * Bound reference to CalreDexViewerFragment.showPromotionWinnerDialog.
 */
internal class PromotionWinnerDialogShower(private val receiver: Any?) : (CalreDexViewerAnimDialogData) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(p: CalreDexViewerAnimDialogData) {
        (receiver as CalreDexViewerFragment).showPromotionWinnerDialog(p)
    }
}
