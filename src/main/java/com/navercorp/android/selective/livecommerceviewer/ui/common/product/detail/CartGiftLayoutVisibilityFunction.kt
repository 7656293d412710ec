package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's setCartGiftLayoutVisible. */
internal class CartGiftLayoutVisibilityFunction(private val receiver: Any?) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController)).setCartGiftLayoutVisible(visible)
    }
}
