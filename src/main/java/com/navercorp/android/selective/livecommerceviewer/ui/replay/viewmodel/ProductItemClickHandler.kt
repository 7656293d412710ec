/*
 * A click callback bound to one product. invoke ignores the clicked binding item and always
 * reports the product captured at construction to the view model.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import calredex.externalproduct.CalreDexExternalProductResult

internal class ProductItemClickHandler(
    private val viewModel: CalreDexViewerReplayProductViewModel,
    private val product: CalreDexExternalProductResult
) : (BindingItem<*>) -> Unit {
    override fun invoke(it: BindingItem<*>) {
        viewModel.onProductItemClicked(product)
    }
}
