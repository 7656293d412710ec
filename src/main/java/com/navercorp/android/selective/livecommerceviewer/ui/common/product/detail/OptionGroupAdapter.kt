/*
 * Adapter for chosen option entries that shows each one as either a quantity-only row or a full
 * selected-option row. getItemViewType picks the layout for each item, onCreateViewHolder turns
 * that type back into a holder, and both holder kinds share BaseProductViewHolder.bind with the
 * close and quantity callbacks.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.product.option.CalreDexProductOptionCompleteInfo
import app.ui.binding.SelectedOptionBinding
import app.ui.binding.EditTextLayoutBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.product.detail.SupplementMode

class OptionGroupAdapter(
    private val onClose: ((List<Long>) -> Unit)? = null,
    private val onQuantityChanged: ((List<Long>, Int) -> Unit)? = null,
) : ListAdapter<CalreDexProductOptionCompleteInfo, BaseProductViewHolder>(optionInfoDiffCallback) {

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        holder.bind(getItem(position), onClose, onQuantityChanged)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        // The view type is the ordinal of a ProductDetailMode value, so this check must stay in
        // step with getItemViewType. Any type other than SIMPLE falls through to the full row.
        return if (viewType == ProductDetailMode.SIMPLE.ordinal) {
            ProductQuantityViewHolder(
                EditTextLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            SelectedOptionViewHolder(
                SelectedOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Only a SINGLE entry without supplement support gets the simple row. For example, SINGLE
        // with isSupportSupplements true, or any other item type, gets NORMAL.
        return if (!item.isSupportSupplements && item.itemType == SupplementMode.SINGLE) {
            ProductDetailMode.SIMPLE.ordinal
        } else {
            ProductDetailMode.NORMAL.ordinal
        }
    }
}
