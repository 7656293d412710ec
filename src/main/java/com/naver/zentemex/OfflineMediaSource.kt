/*
 * Adapts an ExoPlayer MediaItem, with optional download metadata, into a MediaItem. The URL falls
 * back to the media id, and the title prefers the download's title.
 */
package com.naver.zentemex

import com.naver.zentemex.offline.DownloadMeta
import com.naver.zentemex.player.Player

class OfflineMediaSource(
    mediaItem: com.google.android.exoplayer2.MediaItem,
    offlineItem: DownloadMeta? = null,
    val parent: MediaItem? = null,
    val baseLoader: MediaLoader = Player.player.stateStore
) : MediaItem(
    id = mediaItem.mediaId,
    url = mediaItem.localConfiguration?.uri?.toString() ?: mediaItem.mediaId,
    data = offlineItem ?: mediaItem.mediaId,
    title = offlineItem?.peekTitle() ?: mediaItem.mediaMetadata.title?.toString()
) {
    /**
     * This is null when no DownloadMeta was given, because data then holds the media id string.
     */
    val offlineItem
        get() = data as? DownloadMeta
}
