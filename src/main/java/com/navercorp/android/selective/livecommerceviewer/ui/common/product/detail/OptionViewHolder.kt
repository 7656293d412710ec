/*
 * Binds one option value as a clickable text row. Its label comes from buildDisplayOptionText and
 * is shown with HyphenSpaceTransformationMethod, and its enabled state mirrors the item.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import androidx.recyclerview.widget.RecyclerView
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.product.option.buildDisplayOptionText
import app.ui.binding.SingleTextBinding
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClickAction

class OptionViewHolder(
    private val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindOption(
        option: CalreDexProductDetailDisplayOptionItemInfo
    ) {
        binding.textView.apply {
            transformationMethod = HyphenSpaceTransformationMethod
            text = option.buildDisplayOptionText()
            isEnabled = option.isEnabled
        }
    }

    private fun bindClick(
        onOptionClick: ((CalreDexProductDetailDisplayOptionItemInfo) -> Unit)?,
        option: CalreDexProductDetailDisplayOptionItemInfo,
    ) {
        binding.textView.setOnClickAction {
            // The callback gets a copy of the item with isSelected set to true, so the bound item
            // keeps its original flag. With no callback, the click does nothing.
            onOptionClick?.invoke(option.copy(isSelected = true))
        }
    }

    fun bind(data: CalreDexProductDetailDisplayOptionItemInfo, onOptionClick: ((CalreDexProductDetailDisplayOptionItemInfo) -> Unit)? = null) {
        // Text and state are set before the click handler, replacing whatever a previous item left
        // on the row.
        bindOption(data)
        bindClick(onOptionClick, data)
    }
}
