/*
 * Wraps a page of replay product groups with a next cursor, and gives the first group's creation
 * time plus a debug log of every group's creation time in seconds.
 */
package app.replay.model

import app.log.DebugLog
import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToSeconds

data class CalreDexViewerReplayProductResult(
    val list: List<CalreDexViewerReplayProductListResult>?,
    val next: Long?
) {

    /** A next cursor means more products follow. */
    val hasNext: Boolean get() = next != null

    /**
     * An empty or null list passes null into millisToSeconds, and that result is returned.
     */
    fun getFirstCreatedAtMilli(): Long {
        return list?.firstOrNull()?.createdAtMilli.millisToSeconds()
    }

    fun logProducts() {
        list?.apply {
            // The times are joined with spaces. A null list logs nothing, and an empty list logs
            // the tag with no entries.
            var allItems = ""
            forEach { item ->
                allItems += "${item.createdAtMilli.millisToSeconds()} "
            }
            DebugLog.logd("debug_replay_products", "[AllItemCreatedSecond] $allItems")
        }
    }

}
