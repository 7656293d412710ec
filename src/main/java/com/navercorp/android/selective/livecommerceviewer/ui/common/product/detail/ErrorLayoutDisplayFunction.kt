package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductApiErrorInfo

/** Passes each value the view model emits to the controller's showErrorInfo. */
internal class ErrorLayoutDisplayFunction(private val receiver: Any?) : (CalreDexProductApiErrorInfo) -> Unit {
    override fun invoke(codeInfo: CalreDexProductApiErrorInfo) {
        ((receiver as CalreDexViewerProductDetailViewController)).showErrorInfo(codeInfo)
    }
}
