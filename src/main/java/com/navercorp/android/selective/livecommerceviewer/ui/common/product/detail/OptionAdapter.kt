/*
 * List adapter for the selectable values inside one option group, with a single view type. Each
 * row is bound to its item and the optional selection callback, and list diffs go through
 * displayOptionDiffCallback.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.ui.binding.SingleTextBinding

class OptionAdapter(
    private val onOptionSelected: ((CalreDexProductDetailDisplayOptionItemInfo) -> Unit)? = null,
) : ListAdapter<CalreDexProductDetailDisplayOptionItemInfo, OptionViewHolder>(displayOptionDiffCallback) {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position), onOptionSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return OptionViewHolder(
            SingleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
