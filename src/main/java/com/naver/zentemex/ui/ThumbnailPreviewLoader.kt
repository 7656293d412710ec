/*
 * Maps a playback position to one tile of a sprite-sheet image from the media's sprite info, loads
 * that sheet through the inherited image loader and crops the tile out. The fields hold the sprite
 * info, sheet URL, decoded sheet and last cropped tile offset; a new sprite info or sheet URL
 * resets the offset so the next crop goes through.
 */
package com.naver.zentemex.ui

import android.graphics.Bitmap
import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.MediaSourceInfo

class ThumbnailPreviewLoader(imageLoader: ImageLoader) : ThumbnailLoader(imageLoader) {
    private var cachedBitmap: Bitmap? = null
    private var cachedIndex = -1
    private var currentUrl: Uri = Uri.EMPTY
    private var spriteInfo: MediaSourceInfo? = null

    override fun loadThumbnail(media: Media, position: Long, callback: (bitmap: Bitmap?, e: Exception?) -> Unit) {
        media.mediaResource.sprite.also { info ->
            if (spriteInfo != info) {
                setSpriteInfo(if (info?.urls?.isNotEmpty() == true) info else null)
            }
        }

        // With no sprite info or no URLs, the method returns and the callback is never called.
        val spriteInfo = spriteInfo ?: return

        // Picks the sheet holding this time: with intervalMs 1000 and 5x5 tiles, position 37000
        // gives tile 37 and sheet 37 / 25 = 1. A sheet past the list returns with no callback.
        val index = (position / spriteInfo.intervalMs).toInt() / (spriteInfo.columns * spriteInfo.rows)
        if (index >= spriteInfo.urls.size) return

        val spriteOffset = position.spriteOffset(spriteInfo)
        val url = spriteInfo.urls[index]
        if (currentUrl != url) {
            currentUrl = url
            cachedIndex = -1

            imageLoader.loadImage(url.toString()) { bitmap, e ->
                cachedBitmap = bitmap
                // Clearing currentUrl on a failed load makes the next call for this sheet request
                // it again.
                if (bitmap == null) {
                    currentUrl = Uri.EMPTY
                    callback(null, e)
                    return@loadImage
                }
                cropBitmap(spriteOffset, spriteInfo)?.also { bitmap ->
                    callback(bitmap, e)
                }
            }
        } else {
            cropBitmap(spriteOffset, spriteInfo)?.also { bitmap ->
                callback(bitmap, null)
            }
        }
    }

    // Position of the tile inside the sprite image that covers this time
    private fun Long.spriteOffset(spriteInfo: MediaSourceInfo): Int {
        val spriteOffset = (this / spriteInfo.intervalMs).toInt()
        return spriteOffset - (spriteOffset / (spriteInfo.columns * spriteInfo.rows) * spriteInfo.columns * spriteInfo.rows)
    }

    private fun setSpriteInfo(spriteInfo: MediaSourceInfo?) {
        if (this.spriteInfo == spriteInfo) return
        this.spriteInfo = spriteInfo
        cachedIndex = -1
        currentUrl = Uri.EMPTY
    }

    private fun cropBitmap(spriteOffset: Int, spriteInfo: MediaSourceInfo): Bitmap? {
        // Tile 12 with 5 columns sits at row 2, column 2.
        val y = (spriteOffset / spriteInfo.columns).toFloat() * spriteInfo.tileHeight
        val x = (spriteOffset % spriteInfo.columns).toFloat() * spriteInfo.tileWidth

        val originBitmap = cachedBitmap

        return originBitmap?.run {
            // Asking again for the tile cropped last returns null, so the caller gets no callback
            // for it.
            if (cachedIndex != spriteOffset) {
                Bitmap.createBitmap(originBitmap, x.toInt(), y.toInt(), spriteInfo.tileWidth, spriteInfo.tileHeight)
            } else null
        }.also { cachedIndex = spriteOffset }
    }
}
