package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import kotlin.jvm.internal.FunctionReferenceImpl
import viewer.CalreDexViewerAnimDialogData

/**
 * Bound reference to CalreDexViewerFragment.showPromotionWinnerDialog; the descriptor string
 * names the dialog data class.
 */
internal class PromotionWinnerDialogShower(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    CalreDexViewerFragment::class.java,
    "showPromotionWinnerDialog",
    "showPromotionWinnerDialog(Lcom/navercorp/android/selective/livecommerceviewer/ui/live/CalreDexViewerAnimDialogData;)V",
    0
), (CalreDexViewerAnimDialogData) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a CalreDexViewerFragment.
     */
    override fun invoke(p: CalreDexViewerAnimDialogData) {
        (this.receiver as CalreDexViewerFragment).showPromotionWinnerDialog(p)
    }
}
