/*
 * Optional links and thumbnail lists for media; every field defaults to null or an empty list.
 */
package com.naver.zentemex

import android.net.Uri

data class MediaResource(
        val coverImage: Uri? = null,
        val relation: Uri? = null,
        val multiTrack: Uri? = null,
        val sprite: MediaSourceInfo? = null,
        val liveThumbnails: List<LiveThumbnail> = emptyList(),
        val thumbnails: List<MediaThumbnail> = emptyList()
)
