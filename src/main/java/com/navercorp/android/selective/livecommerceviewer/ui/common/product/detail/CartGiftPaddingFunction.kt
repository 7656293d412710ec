package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's setCartGiftPadding. */
internal class CartGiftPaddingFunction(private val receiver: Any?) : (Int) -> Unit {
    override fun invoke(padding: Int) {
        ((receiver as CalreDexViewerProductDetailViewController)).setCartGiftPadding(padding)
    }
}
