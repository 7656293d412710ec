/*
 * Renders the three-line text block above the related products as a RecyclerView row on
 * InfoPanelBinding. The first two label entries go to the title and subtitle views and subLabel to
 * the caption. Each of the three views gets HyphenSpaceTransformationMethod. The companion
 * diffCallback compares whole items by data-class equality.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.resources.ResourceIds
import app.ui.binding.InfoPanelBinding
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsTextResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder

/**
 * 쇼핑라이브 연련 상품 영역 상단의 3줄 텍스트
 */
internal data class CalreDexViewerRecommendProductLabelItem(
    val label: List<ContentsTextResult>,
    val subLabel: String,
) : BindingItem<InfoPanelBinding>(ResourceIds.LayoutIds.INFO_PANEL) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(
                oldItem: BindingItem<*>,
                newItem: BindingItem<*>
            ): Boolean {
                val oldLabelItem = oldItem as? CalreDexViewerRecommendProductLabelItem
                val newLabelItem = newItem as? CalreDexViewerRecommendProductLabelItem
                // Data-class equality covers label and subLabel; if either side is another item
                // type its cast is null, so two foreign items compare equal.
                return oldLabelItem == newLabelItem
            }
        }
    }

    val labelItems: List<ContentsTextResult>
        get() = label

    val subLabelText: String
        get() = subLabel

    override fun onBindItem(
        holder: BindingViewHolder,
        binding: InfoPanelBinding,
        position: Int
    ) = with(binding) {
        holder.applyItemTopMargin()
        // Only indexes 0 and 1 are read, each wrapped as a one-element list; with a single entry
        // subtitleText is not rebound and keeps its earlier text, and further entries are ignored.
        label.getOrNull(0)?.let { titleText.bindLabels(listOf(it)) }
        titleText.transformationMethod = HyphenSpaceTransformationMethod
        label.getOrNull(1)?.let { subtitleText.bindLabels(listOf(it)) }
        subtitleText.transformationMethod = HyphenSpaceTransformationMethod
        captionText.text = subLabel
        captionText.transformationMethod = HyphenSpaceTransformationMethod
    }

    override fun createBinding(view: View, viewType: Int): InfoPanelBinding {
        return InfoPanelBinding.bind(view)
    }
}
