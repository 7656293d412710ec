/*
 * Returns a LiveThumbnailLoader when isLive is true, otherwise a ThumbnailPreviewLoader; isLive
 * defaults to false.
 */
package com.naver.zentemex.ui

fun create(imageLoader: ImageLoader, isLive: Boolean = false): ThumbnailLoader {
    return when(isLive) {
        true -> LiveThumbnailLoader(imageLoader)
        else -> ThumbnailPreviewLoader(imageLoader)
    }
}
