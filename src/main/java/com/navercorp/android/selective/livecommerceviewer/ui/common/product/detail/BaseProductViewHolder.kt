/*
 * Abstract RecyclerView holder built on a view binding; subclasses render one option's complete
 * info, with optional callbacks that take a List<Long> and, for quantity changes, also an Int.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.product.option.CalreDexProductOptionCompleteInfo

abstract class BaseProductViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(
        optionInfo: CalreDexProductOptionCompleteInfo,
        onClose: ((List<Long>) -> Unit)? = null,
        onQuantityChanged: ((List<Long>, Int) -> Unit)? = null,
    )
}
