/*
 * One recommended broadcast, keyed by broadcastId, which the list result wraps into a popup item;
 * every field may be null.
 */
package app.recommend

import com.navercorp.android.selective.livecommerceviewer.data.common.model.BroadcastStatus

data class CalreDexViewerRecommendPopupResult(
    val broadcastId: Long?,
    val status: BroadcastStatus?,
    val linkUrl: String?,
    val viewerCount: Long?,
    val imageUrl: String?,
    val title: String?,
    val recommendReason: String?,
)
