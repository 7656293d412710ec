/*
 * Holds one recommended-broadcast section and turns it into list items: a single header item or
 * one item per broadcast, chosen by isLabel. A caller that needs both calls buildItems twice.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.data.common.model.contents.CalreDexViewerRecommendLiveResult as RecommendLiveResult
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerRecommendLiveItem as RecommendLiveItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerRecommendLiveLabelItem as RecommendLiveLabelItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class BroadcastContents(
    val label: List<ContentsTextResult>?,
    val subLabel: String?,
    val recommendBroadcasts: List<RecommendLiveResult>?,
    val tr: String?
) : ContentItemProvider {

    override fun buildItems(
        isLabel: Boolean,
        onClick: ((item: BindingItem<*>) -> Unit)?
    ): List<BindingItem<*>> {

        val result = mutableListOf<BindingItem<*>>()

        if (isLabel) {
            // Always exactly one item here, even when label and subLabel are null; they become an
            // empty list and an empty string.
            result.add(RecommendLiveLabelItem(label ?: emptyList(), subLabel ?: ""))
        } else {
            // Three broadcasts give three items in list order, all sharing one onClick; a null
            // list returns an empty result.
            recommendBroadcasts?.forEach { item ->
                result.add(
                    RecommendLiveItem(item, onClick)
                )
            }
        }

        return result
    }

    override fun toString(): String =
        "CalreDexViewerComponentLiveResult(label=$label, subLabel=$subLabel, recommendBroadcasts=$recommendBroadcasts, tr=$tr)"
}
