/*
 * Downloads secure HLS content as a single file by passing download, cancel and remove to one
 * FileDownloader built at construction.
 */
package com.naver.zentemex.offline.downloader

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Downloader
import com.naver.exoplayer.cache.OfflineCache
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.player.Player
import com.naver.zentemex.security.parseSecureHlsDownloadUri
import androidx.core.net.toUri
import java.io.IOException

class SecureHlsDownloader(mediaItem: MediaItem, downloadMeta: DownloadMeta) : Downloader {
    private val downloader: FileDownloader

    init {
        // The media URI is parsed into a download URI and an expected MD5. When parsing gives
        // nothing, the meta's MD5 is used, and a protected file path from the media id stands in
        // for a meta without a file.
        val secureUri = mediaItem.localConfiguration?.uri?.parseSecureHlsDownloadUri()
        downloader = FileDownloader(
            uri = secureUri?.first?.toUri() ?: Uri.EMPTY,
            outputFile = downloadMeta.peekFile() ?: OfflineCache.protectedFile(Player.player.context, DrmSystem.SECURE_VOD, mediaItem.mediaId),
            cacheKey = secureUri?.second ?: downloadMeta.peekMd5()
        )
    }

    @Throws(IOException::class)
    override fun download(listener: Downloader.ProgressListener?) = downloader.download(listener)

    override fun cancel() = downloader.cancel()

    override fun remove() = downloader.remove()
}
