package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's submitDeliveryItems. */
internal class ProductDeliveryBinder(private val receiver: Any?) : (List<CalreDexViewerProductDetailDeliveryInfo>) -> Unit {
    override fun invoke(items: List<CalreDexViewerProductDetailDeliveryInfo>) {
        ((receiver as CalreDexViewerProductDetailViewController)).submitDeliveryItems(items)
    }
}
