/*
 * Holds replay notices and picks the last-listed notice of a given type created no later than a
 * given time in seconds.
 */
package fenviria.viewer.result

import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToSeconds

/**
 * 다시보기 공지 목록
 */
data class CalreDexViewerReplayNoticeListResult(
    val next: Long?,
    val list: List<CalreDexViewerReplayNoticeResult>?
) {
    val lastNoticeTime: Long
        get() {
            return list?.lastOrNull()?.createdAtMilli.millisToSeconds()
        }

    fun findLatestNoticeOfType(currentTime: Long, noticeType: String):
            CalreDexViewerReplayNoticeResult? {
        // A null list yields null.
        val currentList = list ?: return null

        var result: CalreDexViewerReplayNoticeResult? = null

        for (notice in currentList.reversed()) { // 역순
            // A missing timestamp becomes -1, so the > 0 check skips that notice.
            val noticeCreatedAtMilli = notice.createdAtMilli ?: -1L
            if (noticeType == notice.noticeType &&
                noticeCreatedAtMilli > 0 &&
                currentTime >= noticeCreatedAtMilli.millisToSeconds()
            ) {
                result = notice
                // Stopping at the first match from the end keeps the latest-listed qualifying
                // notice.
                break
            }
        }

        return result
    }
}
