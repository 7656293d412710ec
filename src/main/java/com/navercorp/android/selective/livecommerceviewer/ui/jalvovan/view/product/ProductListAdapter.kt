package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.product

import com.navercorp.android.selective.livecommerceviewer.ui.common.product.ProductDataItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItemAdapter
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

class ProductListAdapter(private val showProductTip: (Int) -> Unit) :
    BindingItemAdapter<BindingItem<*>>(ProductDataItem.diffCallback()) {

    /**
     * Runs for each bound holder; only product data items marked blocked trigger the tooltip
     * callback with their position.
     */
    override fun C(holder: BindingViewHolder) {
        // Returns early when no item exists at the holder's position.
        val item = getItem(holder.p()) ?: return
        if (item !is ProductDataItem) {
            return
        }
        if (item.model?.productItemDisplay?.isBlocked() == true) {
            showProductTip(holder.p())
        }
    }
}
