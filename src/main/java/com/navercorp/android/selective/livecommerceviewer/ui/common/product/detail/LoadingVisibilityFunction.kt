package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail


/** Passes each value the view model emits to the controller's setLoadingVisible. */
internal class LoadingVisibilityFunction(private val receiver: Any?) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        ((receiver as CalreDexViewerProductDetailViewController)).setLoadingVisible(visible)
    }
}
