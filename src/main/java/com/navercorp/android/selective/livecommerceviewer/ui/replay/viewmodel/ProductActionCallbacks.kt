/*
 * Adapts product UI events to the replay product view model. Product and product-info clicks are
 * forwarded unchanged, while an option click also logs an event and turns the product's badge text
 * into the selected product key.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.viewmodel

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.tools.EventLogger
import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductUiEventListener
import app.live.button.LiveButton
import app.shortform.ProductItem
import calredex.externalproduct.CalreDexProductResult

internal class ProductActionCallbacks(
    private val viewModel: CalreDexViewerReplayProductViewModel
) : ProductUiEventListener {
    override fun onProductClick(productItemDisplay: ProductItem) {
        viewModel.onProductItemClicked(productItemDisplay)
    }

    override fun onProductInfoClick(productInfo: CalreDexViewerProductInfo) {
        viewModel.onProductInfoClicked(productInfo)
    }

    override fun onProductOptionClick(product: CalreDexProductResult) {
        EventLogger.log(LiveButton.LIVE_LIVE_REPLAY_OPTION_ADD)
        // The badge text, not an id, becomes the key the view model uses to mark the selected
        // product.
        viewModel.setSelectedProductKey(product.getBadgeText())
    }
}
