package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's setPurchaseAlpha. */
internal class PurchaseLayoutEnableFunction(private val receiver: Any?) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController)).setPurchaseAlpha(state)
    }
}
