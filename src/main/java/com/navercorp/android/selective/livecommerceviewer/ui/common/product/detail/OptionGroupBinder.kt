package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo

/** Passes each value the view model emits to the controller's submitFirstSectionItems. */
internal class OptionGroupBinder(private val receiver: Any?) : (List<CalreDexProductDetailDisplayOptionGroupInfo>) -> Unit {
    override fun invoke(items: List<CalreDexProductDetailDisplayOptionGroupInfo>) {
        ((receiver as CalreDexViewerProductDetailViewController)).submitFirstSectionItems(items)
    }
}
