/*
 * Holds download tuning values: how many downloads run at once, the minimum retry count and the
 * progress update interval, with defaults of 3, 5 and 1000 ms.
 */
package com.naver.zentemex.offline

data class DownloadConfig(
    val maxParallelDownloads: Int = DEFAULT_MAX_PARALLEL_DOWNLOADS,
    val minRetryCount: Int = DEFAULT_MIN_RETRY_COUNT,
    val progressUpdateIntervalMillis: Long = DEFAULT_PROGRESS_UPDATE_INTERVAL_MILLIS
) {
    companion object {
        const val DEFAULT_MAX_PARALLEL_DOWNLOADS = 3
        const val DEFAULT_MIN_RETRY_COUNT = 5
        const val DEFAULT_PROGRESS_UPDATE_INTERVAL_MILLIS = 1000L
    }

}
