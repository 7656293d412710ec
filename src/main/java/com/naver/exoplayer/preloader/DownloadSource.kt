/*
 * Holds what PreloadTask.create needs to download one content item, stamped with its queue time.
 */
package com.naver.exoplayer.preloader

import android.net.Uri
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

data class DownloadSource internal constructor(
        val id: String,
        val uri: Uri,
        val position: Long,
        val duration: Long,
        val cacheDataSourceFactory: CacheDataSource.Factory,
        val queueTimestamp: Long = System.currentTimeMillis()
) : Comparable<DownloadSource> {
    /**
     * Newer items sort first: queued at 200 against 100 gives -100.
     */
    override fun compareTo(other: DownloadSource): Int = (other.queueTimestamp - queueTimestamp).toInt()
}
