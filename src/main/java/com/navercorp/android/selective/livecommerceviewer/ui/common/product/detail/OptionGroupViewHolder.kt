/*
 * Binds one option group row: a header with icon, title and selected value, a nested list of the
 * group's values, and a few state markers. bind runs three steps in order: content and
 * enabled/selected state, then visibility, then the row click. Each step runs again when the
 * holder is recycled. The divider decoration is built once per holder and reused across binds.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.product.option.CalreDexProductDetailDisplayOptionGroupInfo
import app.product.option.CalreDexProductDetailDisplayOptionItemInfo
import app.product.option.hasSelectedOptionValue
import app.resources.ResourceIds
import app.ui.binding.ListItemBinding
import com.navercorp.android.selective.livecommerceviewer.tools.extension.removeAllItemDecorations
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setOnClickAction
import com.navercorp.android.selective.livecommerceviewer.tools.extension.setVisible

class OptionGroupViewHolder(
    private val binding: ListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val itemDecoration = DividerItemDecoration(
        binding.noteTags.context,
        DividerItemDecoration.VERTICAL
    ).apply {
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(binding.noteTags.context, ResourceIds.Drawables.DIVIDER_DRAWABLE)?.let {
            setDrawable(it)
        }
    }

    private fun bindOptionGroup(
        optionGroupInfo: CalreDexProductDetailDisplayOptionGroupInfo,
        onOptionClick: ((CalreDexProductDetailDisplayOptionItemInfo) -> Unit)?
    ) {
        // A new OptionAdapter is attached only when the group has values. An empty group leaves
        // the list's current adapter in place.
        if (optionGroupInfo.optionItems.isNotEmpty()) {
            val optionAdapter = OptionAdapter(onOptionClick)
            binding.noteTags.adapter = optionAdapter
            optionAdapter.submitList(optionGroupInfo.optionItems)
        }
        binding.noteTags.itemAnimator = null
        // Clearing decorations first stops a recycled holder from stacking a second divider when
        // it is bound again.
        binding.noteTags.removeAllItemDecorations()
        binding.noteTags.addItemDecoration(itemDecoration)
        binding.icon.setImageDrawable(resolveIconDrawable(optionGroupInfo))
        binding.titleView.text = optionGroupInfo.title
        binding.descView.text = optionGroupInfo.selectedOptionValue
        binding.titleView.isEnabled = optionGroupInfo.isEnable
        binding.root.isEnabled = optionGroupInfo.isEnable
        binding.root.isSelected = optionGroupInfo.isSelected
    }

    private fun bindGroupVisibility(
        optionGroupInfo: CalreDexProductDetailDisplayOptionGroupInfo
    ) {
        // full follows isSelected, noFull follows whether a value has been chosen, and startIcon
        // marks required groups. Each is set on every bind, so recycled rows get fresh values.
        binding.full.setVisible(optionGroupInfo.isSelected)
        binding.noFull.setVisible(optionGroupInfo.hasSelectedOptionValue())
        binding.startIcon.setVisible(optionGroupInfo.isRequiredOption)
    }

    private fun resolveIconDrawable(
        optionGroupInfo: CalreDexProductDetailDisplayOptionGroupInfo
    ): Drawable? {
        // Disabled wins over selected: a group with isEnable false and isSelected true still gets
        // ICON_DISABLED.
        val iconRes = when {
            !optionGroupInfo.isEnable -> ResourceIds.Drawables.ICON_DISABLED
            !optionGroupInfo.isSelected -> ResourceIds.Drawables.ICON_NORMAL
            else -> ResourceIds.Drawables.ICON_SELECTED
        }

        return ContextCompat.getDrawable(binding.icon.context, iconRes)
    }

    private fun bindRootClick(
        onGroupClick: ((Int) -> Unit)?,
        optionGroupInfo: CalreDexProductDetailDisplayOptionGroupInfo,
    ) {
        binding.root.setOnClickAction {
            // The callback receives the group's regOrder rather than the adapter position.
            onGroupClick?.invoke(optionGroupInfo.regOrder)
        }
    }

    fun bind(
        optionGroupInfo: CalreDexProductDetailDisplayOptionGroupInfo,
        onOptionClick: ((CalreDexProductDetailDisplayOptionItemInfo) -> Unit)? = null,
        onGroupClick: ((Int) -> Unit)? = null
    ) {
        bindOptionGroup(optionGroupInfo, onOptionClick)
        bindGroupVisibility(optionGroupInfo)
        bindRootClick(onGroupClick, optionGroupInfo)
    }
}
