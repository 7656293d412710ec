/*
 * Callbacks a product card raises: a product click must be handled, while info and option clicks
 * default to doing nothing, so implementers override only what they use.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import app.shortform.ProductItem as ShoppingLiveProductItem
import calredex.externalproduct.CalreDexProductResult

interface ProductUiEventListener {
    fun onProductClick(productItem: ShoppingLiveProductItem)
    fun onProductInfoClick(productInfo: CalreDexViewerProductInfo) {}
    fun onProductOptionClick(product: CalreDexProductResult) {}
}
