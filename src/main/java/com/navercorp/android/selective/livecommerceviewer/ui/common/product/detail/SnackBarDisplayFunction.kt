package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerSnackBarInfo

/** Passes each value the view model emits to the controller's showSnackBar. */
internal class SnackBarDisplayFunction(private val receiver: Any?) : (CalreDexViewerSnackBarInfo) -> Unit {
    override fun invoke(snackBar: CalreDexViewerSnackBarInfo) {
        ((receiver as CalreDexViewerProductDetailViewController)).showSnackBar(snackBar)
    }
}
