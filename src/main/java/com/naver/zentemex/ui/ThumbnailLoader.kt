/*
 * The base for loaders that report a bitmap or an exception for a media position through a
 * callback.
 */
package com.naver.zentemex.ui

import android.graphics.Bitmap
import com.naver.zentemex.Media

abstract class ThumbnailLoader(
        val imageLoader: ImageLoader
) {

    abstract fun loadThumbnail(media: Media, position: Long, callback: (Bitmap?, Exception?) -> Unit)
}
