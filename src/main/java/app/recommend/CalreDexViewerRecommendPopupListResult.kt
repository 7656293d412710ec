/*
 * Wraps a labelled list of broadcast recommendations, maps each one to a clickable binding item
 * and checks whether the set is complete enough to display.
 */
package app.recommend

import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.CalreDexViewerRecommendPopupItem as RecommendPopupItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class CalreDexViewerRecommendPopupListResult(
    val label: String?,
    val subLabel: String?,
    val recommendPopupBroadcasts: List<CalreDexViewerRecommendPopupResult>?,
) {

    fun toRecommendItems(onClick: (BindingItem<*>) -> Unit): List<BindingItem<*>> {
        // A null list maps to an empty list, and all items share one onClick.
        return recommendPopupBroadcasts?.map { recommendPopupResult ->
            RecommendPopupItem(
                result = recommendPopupResult,
                onClick = onClick
            )
        } ?: emptyList()
    }

    /**
     * Needs exactly four broadcasts, so a null list or five entries both give false.
     */
    fun isComplete() = (label.isNotBlank() && subLabel.isNotBlank() && recommendPopupBroadcasts?.size == 4)
}
