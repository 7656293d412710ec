package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's openWebModal. */
internal class WebModalOpener(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(path: String) {
        ((receiver as CalreDexViewerProductDetailViewController)).openWebModal(path)
    }
}
