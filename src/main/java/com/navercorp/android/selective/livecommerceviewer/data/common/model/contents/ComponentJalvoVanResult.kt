/*
 * Holds one recommendation component's labels, sub-label, list of recommended clip results and
 * translation text, and turns them into recycler items through buildItems. The showAll flag
 * chooses between a single label header item and one item per clip, and never produces both.
 * Getters return the raw nullable fields unchanged.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerRecommendJalvoVanItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.contents.CalreDexViewerRecommendJalvoVanLabelItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class ComponentJalvoVanResult(
    private val labels: List<ContentsTextResult>?,
    private val subLabel: String?,
    private val recommendShortclips: List<CalreDexViewerRecommendJalvoVanResult>?,
    private val translation: String?
) : ContentItemProvider {

    override fun buildItems(
        showAll: Boolean,
        clickAction: ((BindingItem<*>) -> Unit)?
    ): List<BindingItem<*>> {
        val items: MutableList<BindingItem<*>> = mutableListOf()
        // With showAll true, only the label item is built and recommendShortclips is ignored; a
        // null labels becomes an empty list and a null subLabel becomes an empty string.
        if (showAll) {
            items.add(
                CalreDexViewerRecommendJalvoVanLabelItem(
                    labels ?: emptyList(),
                    subLabel ?: ""
                )
            )
        } else {
            // A null clip list gives an empty result. Every clip item gets the same clickAction,
            // which may be null.
            recommendShortclips?.forEach {
                items.add(CalreDexViewerRecommendJalvoVanItem(it, clickAction))
            }
        }
        return items
    }

    fun getLabelList(): List<ContentsTextResult>? {
        return labels
    }

    fun getSubLabelText(): String? {
        return subLabel
    }

    fun getJalvoVanList(): List<CalreDexViewerRecommendJalvoVanResult>? {
        return recommendShortclips
    }

    fun getTranslationText(): String? {
        return translation
    }

    /**
     * The output uses a prefixed class name and labels the translation field as "tr".
     */
    override fun toString(): String {
        return "CalreDexViewerComponentJalvoVanResult(" +
                "label=$labels, subLabel=$subLabel, " +
                "recommendShortclips=$recommendShortclips, tr=$translation)"
    }

}
