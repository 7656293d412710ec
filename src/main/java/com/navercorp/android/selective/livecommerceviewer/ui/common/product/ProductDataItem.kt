/*
 * Binds one product into a three-card row and tells a list adapter, through diffCallback, when two
 * rows stand for the same product. onBindItem reads everything from model on each bind and sends
 * the three clicks to the optional listener, so with no listener the clicks do nothing. DiffUtil
 * compares product rows by their display item and every other row type by plain equality.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.resources.ResourceIds
import app.ui.binding.ThreeCardBinding
import calredex.externalproduct.CalreDexProductResult
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexViewerProductInfo
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setThrottledClickListener
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisibleIf
import com.navercorp.android.selective.livecommerceviewer.tools.glide.loadWithPlaceholder
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

/**
 * Product row of the short-clip product list: the image, title and price of [model]. A click on the
 * row opens the product, a click on the image its info, and a click on the option button (shown for a
 * product with a purchase view) its option sheet.
 */
data class ProductDataItem(
    val model: CalreDexViewerProductInfo?,
    private val listener: ProductUiEventListener? = null
) : BindingItem<ThreeCardBinding>(ResourceIds.LayoutIds.external_product_item) {

    override fun onBindItem(holder: BindingViewHolder, binding: ThreeCardBinding, position: Int) {
        // With no model the row binds nothing at all.
        val info = model ?: return
        val product = info.productItemDisplay
        binding.firstImage.loadWithPlaceholder(product.getResizedProductImageUrlOrDefault(), 4)
        binding.thirdLabel.text = product.getTitleText()
        binding.secondLabel.text = product.getPriceText()
        binding.root.setThrottledClickListener { listener?.onProductClick(product) }
        binding.firstImage.setThrottledClickListener { listener?.onProductInfoClick(info) }
        // The option container is shown only when the product reports isSelected.
        binding.firstContainer.setVisibleIf(product.isSelected())
        // The option click is passed on only when the display item is a CalreDexProductResult; for
        // any other product type it does nothing.
        binding.firstContainer.setThrottledClickListener { (product as? CalreDexProductResult)?.let { listener?.onProductOptionClick(it) } }
    }

    override fun createBinding(view: View, viewType: Int): ThreeCardBinding = ThreeCardBinding.bind(view)

    companion object {
        /** Rows are the same item when they show the same product. */
        fun diffCallback(): DiffUtil.ItemCallback<BindingItem<*>> = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean =
                if (oldItem is ProductDataItem && newItem is ProductDataItem) {
                    // Two rows whose models are both null compare as the same item here, since
                    // null equals null.
                    oldItem.model?.productItemDisplay == newItem.model?.productItemDisplay
                } else {
                    oldItem == newItem
                }

            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean = oldItem == newItem
        }
    }
}
