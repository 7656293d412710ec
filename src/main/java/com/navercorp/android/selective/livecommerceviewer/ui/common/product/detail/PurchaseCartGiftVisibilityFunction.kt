package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's setGroupPurchaseVisible. */
internal class PurchaseCartGiftVisibilityFunction(private val receiver: Any?) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController)).setGroupPurchaseVisible(visible)
    }
}
