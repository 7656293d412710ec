/*
 * Holds a labelled list of short-clip recommendations, turns them into clickable binding items for
 * the popup, and checks whether the data is enough to show.
 */
package app.recommend

import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNotBlank
import com.navercorp.android.selective.livecommerceviewer.ui.common.recommendpopup.CalreDexViewerRecommendPopupJalvoVanItem as RecommendPopupJalvoVanItem
import com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview.BindingItem

data class CalreDexViewerRecommendPopupJalvoVanListResult(
    val label: String?,
    val subLabel: String?,
    val recommendPopupShortclips: List<CalreDexViewerRecommendPopupJalvoVanResult>?,
) {

    fun toRecommendItems(onClick: (BindingItem<*>) -> Unit): List<BindingItem<*>> {
        // A null list gives an empty list, and every item shares the same onClick.
        return recommendPopupShortclips?.map { recommendPopupResult ->
            RecommendPopupJalvoVanItem(
                result = recommendPopupResult,
                onClick = onClick
            )
        } ?: emptyList()
    }

    /**
     * Needs exactly four clips: a null list fails because null == 4 is false, and three clips also
     * fail.
     */
    fun isComplete() = (label.isNotBlank() && subLabel.isNotBlank() && recommendPopupShortclips?.size == 4)
}
