/*
 * Shows product rows from BindingItem lists, diffed with ProductDataItem's callback, and reports
 * rows as they attach. When an attached row holds a ProductDataItem whose display is blocked, its
 * adapter position is passed to the callback given at construction.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product

import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

class ProductListAdapter(private val showProductTip: (Int) -> Unit) :
    BindingItemAdapter(ProductDataItem.diffCallback()) {

    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        // getOrNull returns null for NO_POSITION (-1) or a position past the list, so nothing is
        // reported.
        val item = currentList.getOrNull(holder.bindingAdapterPosition) ?: return
        if (item !is ProductDataItem) {
            return
        }
        if (item.model?.productItemDisplay?.isBlocked() == true) {
            showProductTip(holder.bindingAdapterPosition)
        }
    }
}
