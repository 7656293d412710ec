/*
 * Binds a header row for the recommendation list. The title comes from a list of styled text
 * entries, and the subtitle is a plain string. Both go through the hyphen-space transformation,
 * and the holder's top margin is applied on each bind. Diffing compares whole items, relying on
 * data-class equality over both fields.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsTextResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.TwoTextBinding
import viewer.R

/**
 * Generated equality covers label and subLabel, and DIFF_CALLBACK depends on it; label is compared
 * element by element under List equality.
 */
data class CalreDexViewerRecommendJalvoVanLabelItem(
    val label: List<ContentsTextResult>,
    val subLabel: String
) : BindingItem<TwoTextBinding>(
    R.layout.item_recommend_short_clip_label
) {
    override fun onBindItem(holder: BindingViewHolder, binding: TwoTextBinding, position: Int) {
        // The margin is applied on every bind, before any text, so a recycled holder gets it
        // again.
        holder.applyItemTopMargin()
        binding.titleText.run {
            bindLabels(label)
            transformationMethod = HyphenSpaceTransformationMethod
        }
        binding.subtitleText.run {
            text = subLabel
            transformationMethod = HyphenSpaceTransformationMethod
        }
    }

    override fun createBinding(view: View, viewType: Int): TwoTextBinding {
        return TwoTextBinding.bind(view)
    }

    override fun toString(): String {
        return "CalreDexViewerRecommendJalvoVanLabelItem(label=$label, subLabel=$subLabel)"
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<BindingItem<*>> = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            // A changed label or subtitle makes the row count as a different item, not an updated
            // one.
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // Unlike the clip row, the whole item is compared, not a single field; if neither
                // item is of this type, both casts give null and the items count as equal.
                val oldData = (oldItem as? CalreDexViewerRecommendJalvoVanLabelItem)
                val newData = (newItem as? CalreDexViewerRecommendJalvoVanLabelItem)
                return oldData == newData
            }
        }
    }
}
