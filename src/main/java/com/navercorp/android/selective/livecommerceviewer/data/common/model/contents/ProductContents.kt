/*
 * Holds one recommended-product section and turns it into list items, choosing by isLabel between
 * a single header and the product entries. tr appears only in toString.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerRecommendProductLabelItem as RecommendLabelItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerRecommendProductItem as RecommendProductItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class ProductContents(
    val label: List<ContentsTextResult>?,
    val subLabel: String?,
    val recommendProducts: List<CalreDexViewerRecommendProductResult>?,
    val tr: String?
) : ContentItemProvider {

    override fun buildItems(
        isLabel: Boolean,
        onClick: ((item: BindingItem<*>) -> Unit)?
    ): List<BindingItem<*>> {

        val result = mutableListOf<BindingItem<*>>()

        if (isLabel) {
            // Exactly one header item, with a null label and subLabel replaced by an empty list
            // and an empty string.
            result.add(RecommendLabelItem(label ?: emptyList(), subLabel ?: ""))
        } else {
            // One item per product in list order, each with the shared onClick; a null list
            // returns an empty result.
            recommendProducts?.forEach { item ->
                result.add(
                    RecommendProductItem(item, onClick)
                )
            }
        }

        return result
    }

    override fun toString(): String =
        "CalreDexViewerComponentProductResult(label=$label, subLabel=$subLabel, recommendProducts=$recommendProducts, tr=$tr)"
}
