/*
 * Holds one exhibition section and turns it into list items: a single header item when isLabel is
 * true, otherwise one item per exhibition.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.CalreDexViewerRecommendExhibitionResult as RecommendExhibitionResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.ExhibitionItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerExhibitionLabelItem as ExhibitionLabelItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class ExhibitionContents(
    val label: List<ContentsTextResult>?,
    val subLabel: String?,
    val exhibitions: List<RecommendExhibitionResult>?,
    val tr: String?
) : ContentItemProvider {

    override fun buildItems(
        isLabel: Boolean,
        onClick: ((item: BindingItem<*>) -> Unit)?
    ): List<BindingItem<*>> {

        val result = mutableListOf<BindingItem<*>>()

        if (isLabel) {
            // Produced even when label and subLabel are null; they fall back to an empty list and
            // an empty string.
            result.add(ExhibitionLabelItem(label ?: emptyList(), subLabel ?: ""))
        } else {
            // Entries keep list order and all receive the same onClick, which the header item
            // never gets. Two exhibitions give two items, and a null list gives none.
            exhibitions?.forEach { item ->
                result.add(
                    ExhibitionItem(item, onClick)
                )
            }
        }

        return result
    }

    override fun toString(): String =
        "CalreDexViewerComponentExhibitionResult(label=$label, subLabel=$subLabel, exhibitions=$exhibitions, tr=$tr)"
}
