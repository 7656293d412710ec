package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import viewer.LiveChatUser as CalreDexViewerAnimDialogData

/**
 * Bound reference to CalreDexViewerFragment.showChatUserDialog, which shows the promotion winner.
 */
internal class PromotionWinnerDialogShower(private val receiver: Any?) : (CalreDexViewerAnimDialogData) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(user: CalreDexViewerAnimDialogData) {
        (receiver as CalreDexViewerFragment).showChatUserDialog(user)
    }
}
