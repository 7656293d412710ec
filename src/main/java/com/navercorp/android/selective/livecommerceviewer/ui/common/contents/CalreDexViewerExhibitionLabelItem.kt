/*
 * Binds an exhibition label row in a RecyclerView list, with a label built from ContentsTextResult
 * pieces above a plain sub-label. The item inflates item_exhibition_label and wraps it in
 * CountTextBinding. Its companion diff callback lets an adapter decide list changes from
 * data-class equality of label and subLabel.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.contents

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.ContentsTextResult
import com.navercorp.android.selective.livecommerceviewer.tools.HyphenSpaceTransformationMethod
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingViewHolder
import app.ui.binding.CountTextBinding
import app.resources.ResourceIds

data class CalreDexViewerExhibitionLabelItem(
    val label: List<ContentsTextResult>,
    val subLabel: String
) : BindingItem<CountTextBinding>(
    ResourceIds.LayoutIds.item_exhibition_label
) {
    /**
     * Applies the top margin first, then fills firstText from the label pieces and secondText from
     * subLabel, giving both the hyphen-space transformation.
     */
    override fun onBindItem(viewHolder: BindingViewHolder, binding: CountTextBinding, position: Int) {
        viewHolder.applyItemTopMargin()

        binding.firstText.apply {
            bindLabels(label)
            transformationMethod = HyphenSpaceTransformationMethod
        }
        binding.secondText.apply {
            text = subLabel
            transformationMethod = HyphenSpaceTransformationMethod
        }
    }

    override fun createBinding(view: View, viewType: Int): CountTextBinding {
        return CountTextBinding.bind(view)
    }

    companion object ExhibitionLabelCompanion {
        val diffCallback = object : DiffUtil.ItemCallback<BindingItem<*>>() {
            // Identity and content share one check, so an item whose label or subLabel changes is
            // not the same item, and DiffUtil reports it as a removal plus an insertion rather
            // than an in-place change.
            override fun areItemsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                return areContentsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BindingItem<*>, newItem: BindingItem<*>): Boolean {
                // The as? casts let this callback accept any BindingItem, and for two label items
                // the data-class equals compares label and subLabel.
                return oldItem as? CalreDexViewerExhibitionLabelItem == newItem as? CalreDexViewerExhibitionLabelItem
            }
        }
    }
}
