/*
 * Holds optional extra data for a replay broadcast, such as counts, highlight indices, notices,
 * products and subscription info, and derives answers about notices and subscription from it.
 */
package shopping.live.replay

import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexSubscribeInfo
import fenviria.viewer.result.CalreDexViewerReplayNoticeListResult
import app.replay.model.CalreDexViewerReplayProductResult as ReplayProductResult
data class CalreDexReplayExtraResult(
    val broadcastId: Long?,
    val eventSupplied: Boolean?,
    val likeTotalCount: Long?,
    val liveSubscribeInfo: CalreDexSubscribeInfo?,
    val productIndices: List<CalreDexViewerReplayHighlightResult>?,
    val replayIndices: List<CalreDexViewerReplayHighlightResult>?,
    val replayNotices: CalreDexViewerReplayNoticeListResult?,
    val replayProducts: ReplayProductResult?,
    val untilEndLikeCount: Long?,
    val untilEndViewerCount: Long?,
    val viewerTotalCount : Long?,
    val maintenanceNotice: CalreDexViewerReplayMaintenanceNoticeResult?
) {
    fun getMaintenanceNoticeMessage(): String? = maintenanceNotice?.message
    /**
     * True even when the notice's message is null.
     */
    fun hasMaintenanceNotice() = maintenanceNotice != null
    /**
     * A null subscription info gives false; only isUnsubscribed() returning false counts as
     * subscribed.
     */
    fun isLiveSubscribed() = liveSubscribeInfo?.isUnsubscribed() == false
}
