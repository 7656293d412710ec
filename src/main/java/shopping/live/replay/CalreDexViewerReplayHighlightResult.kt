/*
 * Describes one replay highlight entry and tests whether it belongs to a product.
 */
package shopping.live.replay

import com.navercorp.android.selective.livecommerceviewer.tools.extension.nullIfNegative

data class CalreDexViewerReplayHighlightResult(
    val broadcastId: Long?,
    val exposed: Boolean?,
    val id: Long?,
    val indexTime: String?,
    val indexTimeSec: Long?,
    val message: String,
    val productKey: String,
    val thumbnailImage: String?,
    val updatedBy: String?,
    val imageSourceType: ImageSourceType?,
) {
    fun isMatchingProduct(productKey: String?): Boolean {
        // A null argument never matches; the entry must also be exposed, with an index time that
        // nullIfNegative keeps.
        return (this.productKey == productKey) && (productKey != null) && (exposed == true) && (indexTimeSec.nullIfNegative() != null)
    }
}
