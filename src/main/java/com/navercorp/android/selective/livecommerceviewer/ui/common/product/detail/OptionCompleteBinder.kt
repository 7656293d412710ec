package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductOptionCompleteInfo

/** Passes each value the view model emits to the controller's updatePurchaseSummary. */
internal class OptionCompleteBinder(private val receiver: Any?) : (List<CalreDexProductOptionCompleteInfo>) -> Unit {
    override fun invoke(complete: List<CalreDexProductOptionCompleteInfo>) {
        ((receiver as CalreDexViewerProductDetailViewController)).updatePurchaseSummary(complete)
    }
}
