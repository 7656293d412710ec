/*
 * Shows video thumbnails by cutting tiles out of sprite sheets. Each seek turns a play position
 * into a sheet URL and a tile rectangle, loads the sheet through Picasso only when the sheet
 * changes, and reports the bitmap and the tile rectangle through the listener. startTicking must
 * run first, because it sets the media, interval, end position and sprite list that seek reads.
 * The base class advances only after the first sheet loads and sets isReady. For concatenated
 * media, the cumulative start times pick which part's sprite to use and make the position local to
 * that part.
 */
package com.naver.zentemex.ui.thumbnail

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.Media
import com.naver.zentemex.MediaSourceInfo
import com.naver.zentemex.ui.PlayerDefaults
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class SpriteThumbnailController : BaseThumbnailController() {

    /**
     * Null when no sprite with URLs is available; seek then only records the position.
     */
    private var spriteList: List<MediaSourceInfo>? = null
    /**
     * -1 means no tile has been shown yet, and the next tile is then reported as immediate.
     */
    private var currentIndex = -1
    private var currentUri: Uri = Uri.EMPTY

    private fun loadTile(time: Long, sprite: MediaSourceInfo) {
        // With 5 s interval and a 10x10 grid, time 600000 gives tile 120, sheet 1.
        val sheetIndex = (time / sprite.intervalMs).toInt() / (sprite.rows * sprite.columns)
        // Positions past the last sheet leave the current tile unchanged.
        if (sheetIndex >= sprite.urls.size) {
            return
        }

        val tileIndex = tileIndexInSprite(time, sprite)
        val uri = sprite.urls[sheetIndex]
        if (currentUri != uri) {
            // Set before the load starts, so later seeks on the same sheet skip a second request
            // and only move the tile.
            currentUri = uri

            val target = object : Target {
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    // A failed sheet is loaded again on the next request for it.
                    if (currentUri == uri) currentUri = Uri.EMPTY
                    listener?.onError(e)
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // Lets the base class ticks advance, which wait for the first sheet.
                    isReady = true

                    listener?.onBitmapReady(bitmap, true)
                    // Uses the tile index captured when the request was made, not the one from the
                    // latest seek.
                    showTile(tileIndex, sprite)
                }
            }
            // Kept in targets so release can cancel the request.
            targets.add(target)
            picasso.load(uri).into(target)
        } else {
            showTile(tileIndex, sprite)
        }
    }

    private fun showTile(tileIndex: Int, sprite: MediaSourceInfo) {
        // The row comes from dividing by columns, and the column from the remainder modulo
        // columns.
        val row = tileIndex / sprite.columns
        val top = row * sprite.tileHeight
        val column = tileIndex % sprite.columns
        val left = column * sprite.tileWidth
        val tileRect = RectF(left.toFloat(), top.toFloat(), (left + sprite.tileWidth).toFloat(),
                             (top + sprite.tileHeight).toFloat())

        // Repeated seeks inside one tile send nothing. For example, tile 20 on a 10-column grid
        // with 160x90 tiles gives the rect (0, 180, 160, 270).
        if (currentIndex != tileIndex) {
            listener?.onRectChanged(tileRect, currentIndex == -1)
        }

        currentIndex = tileIndex
    }

    /**
     * Returns the last part whose start time is below time. With start times 0, 60000 and 120000,
     * time 90000 gives 1 and time exactly 60000 gives 0. Single media and time 0 give 0.
     */
    private fun findSpriteIndex(time: Long): Int {
        media?.run {
            if (concatenatedMedia != null && time > 0) {
                (timestamps.lastIndex downTo 0).forEach {
                    if (time > timestamps[it]) {
                        return it
                    }
                }
            }
        }
        return 0
    }

    private fun tileIndexInSprite(time: Long, sprite: MediaSourceInfo): Int {
        val index = (time / sprite.intervalMs).toInt()
        // Gives the remainder of the frame index within one sheet: frame 120 on a 10x10 grid gives
        // 20.
        return index - index / (sprite.rows * sprite.columns) * sprite.rows * sprite.columns
    }

    private val timestamps: List<Long>
        get() = media?.cumulativeStartTimes ?: emptyList()

    override var endPosition: Long = 0L

    override var intervalMs: Long = SECOND_MS

    final override var position: Long = 0L
        private set

    override fun seek(position: Long) {
        spriteList?.let {
            val spriteIndex = findSpriteIndex(position)
            // A missing start time counts as 0, so the position is used as it is.
            val offset = timestamps.getOrElse(spriteIndex) { 0 }
            val time = position - offset

            loadTile(time, it[spriteIndex])
        }
        // Recorded even without sprites, so the base tick still moves toward endPosition.
        this.position = position
    }

    override fun release() {
        super.release()

        // Cleared so the next start reports its first tile as immediate and requests its sheet
        // again.
        currentIndex = -1
        currentUri = Uri.EMPTY
    }

    override fun startTicking(media: Media?) {
        media?.run {
            this@SpriteThumbnailController.media = this
            this@SpriteThumbnailController.intervalMs = mediaResource.sprite?.intervalMs ?: SECOND_MS
            this@SpriteThumbnailController.endPosition = durationInMsec

            // Concatenated media use each part's sprite and skip parts without one; single media
            // fall back to the default source.
            spriteList = (concatenatedMedia
                    ?.mapNotNull { it.mediaResource.sprite }
                    ?.toList()
                    ?: listOf(mediaResource.sprite ?: PlayerDefaults.defaultSource))
                    .let {
                        if (it.isNotEmpty() && it[0].urls.isNotEmpty()) {
                            it
                        } else {
                            null
                        }
                    }

            // Reset before seek(0) so the first tile is sent with immediate set to true.
            currentIndex = -1
            seek(0)
            currentUri = Uri.EMPTY

            super.startTicking(media)
        }
    }
}
