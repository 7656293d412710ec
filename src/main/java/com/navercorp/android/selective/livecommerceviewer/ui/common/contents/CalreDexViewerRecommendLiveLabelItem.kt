/*
 * Binds a recommend-live label row: a label built from ContentsTextResult pieces over a plain
 * sub-label. The item inflates item_recommend_live_label through TwoTextBinding. Its companion
 * diff callback treats two rows as the same only when their data-class fields match.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsTextResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.TwoTextBinding
import app.resources.ResourceIds

data class CalreDexViewerRecommendLiveLabelItem(
    val label: List<ContentsTextResult>,
    val subLabel: String
) : BindingItem<TwoTextBinding>(
    ResourceIds.LayoutIds.item_recommend_live_label
) {
    /**
     * After the top margin is applied, titleText receives the label pieces and subtitleText
     * receives subLabel, both with the hyphen-space transformation.
     */
    override fun onBindItem(viewHolder: BindingViewHolder, binding: TwoTextBinding, position: Int) {
        viewHolder.applyItemTopMargin()

        binding.titleText.apply {
            bindLabels(label)
            transformationMethod = HyphenSpaceTransformationMethod
        }
        binding.subtitleText.apply {
            text = subLabel
            transformationMethod = HyphenSpaceTransformationMethod
        }
    }

    override fun createBinding(view: View, viewType: Int): TwoTextBinding {
        return TwoTextBinding.bind(view)
    }

    companion object RecommendLiveLabelCompanion {
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // Delegating identity to content means an edited label or subLabel yields a
                // removal plus an insertion in DiffUtil's result, not a change.
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // After the as? casts, the data-class equals compares label and subLabel.
                return oldItem as? CalreDexViewerRecommendLiveLabelItem == newItem as? CalreDexViewerRecommendLiveLabelItem
            }
        }
    }
}
