/*
 * Shows a preview thumbnail for the seek position, either cropped from sprite sheet images or
 * supplied by a live thumbnail loader. Seek callbacks set position, whose setter picks the sprite
 * entry for the current timeline segment, works out the sheet URL and tile, loads the sheet with
 * Picasso and maps the tile onto the view through the image matrix. addListener must run first: it
 * stores the ui context and subscribes to sprite lists, live thumbnail data, player id and player
 * state. The view tag holds the URL of the sheet last requested, so positions on the same sheet
 * only move the matrix.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.MediaSourceInfo
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.metadata.TimestampMetadata
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PlayerUiConstants
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

open class SeekThumbnailImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener, PlayerEventListener {

    private var uiContext: PrismUiContext? = null
    private var liveThumbnailLoader: LiveThumbnailLoader? = null
    private var liveTimeReady = false
    private var defaultSize: Int = 0
    private var largeSize: Int = 0
    private val tileMatrix = Matrix()
    /**
     * Keeps a strong reference to the Picasso target, since Picasso holds targets only weakly and
     * the load could otherwise be dropped before it finishes.
     */
    private var spriteTarget: Target? = null

    init {
        resources.displayMetrics.also {
            defaultSize = DisplayUtils.dpToPx(it, 56F)
            largeSize = DisplayUtils.dpToPx(it, 72F)
        }

        // Sizes set in XML replace the 56 dp and 72 dp defaults computed above.
        context.obtainStyledAttributes(attrs, PlayerUiConstants.ResourceIds.styleableSeekThumbnailImageView).also {
            defaultSize = it.getDimensionPixelSize(PlayerUiConstants.ResourceIds.styleableDefaultSize, defaultSize)
            largeSize = it.getDimensionPixelSize(PlayerUiConstants.ResourceIds.styleableLargeSize, largeSize)
            it.recycle()
        }
    }

    private var position: Long = 0
        set(value) {
            field = value
            sprites?.also {
                // Thumbnails load only while the view is visible; the sprite list also needs an
                // entry for every index findTimelineIndex can return.
                if (visibility == View.VISIBLE) {
                    val timelineIndex = findTimelineIndex(value)
                    // The segment's start time is subtracted so the sprite sees a position
                    // relative to its own segment. Example: starts [0, 60000] and position 90000
                    // give index 1, so 30000 is loaded from sprites[1].
                    val limit = when {
                        timelineIndex in 0..timelineList.lastIndex -> timelineList[timelineIndex]
                        else -> 0L
                    }
                    loadThumbnail(value - limit, it[timelineIndex])
                }
            }
        }

    private var sprites: List<MediaSourceInfo>? = null
        set(value) {
            field = value
            // The new list is already stored, so the position setter runs against it.
            position = 0
            setImageDrawable(null)
            if (value == null) {
                return
            }
            scaleType = ScaleType.MATRIX
            // Position is 0 here, so the first segment's tile shape sets the initial size.
            value[findTimelineIndex(position)].also {
                applyAspectRatio(it.tileHeight.toFloat() / it.tileWidth)
            }
        }

    private val timelineList: List<Long>
        get() = uiContext?.player?.media?.cumulativeStartTimes.orEmpty()

    /**
     * Returns the last index whose start time is strictly below position, or 0 without a player,
     * without concatenated media, or for positions at or below 0. Example: starts [0, 60000] give
     * index 0 for 60000 and index 1 for 60001.
     */
    private fun findTimelineIndex(position: Long): Int {
        val player = uiContext?.player ?: return 0
        player.media?.concatenatedMedia ?: return 0
        if (position > 0) {
            (timelineList.lastIndex downTo 0).forEach {
                if (position > timelineList[it]) {
                    return it
                }
            }
        }
        return 0
    }

    private fun loadThumbnail(pos: Long, sprite: MediaSourceInfo) {
        // Example: interval 1000 ms, a 5x5 grid and pos 37000 give thumbnail 37, sheet offset 1
        // and tile 12.
        val thumbnailCount = (pos / sprite.intervalMs).toInt()
        val spriteCount = sprite.columns * sprite.rows
        val spriteOffset = thumbnailCount / spriteCount

        // Positions beyond the last sheet leave the current image unchanged.
        if (spriteOffset >= sprite.urls.size) {
            return
        }
        val tile = thumbnailCount - (spriteOffset * spriteCount)

        val uri = sprite.urls[spriteOffset].toString()

        // A new URL starts a load; the same URL only repositions the matrix on the bitmap already
        // shown.
        if (tag != uri) {
            tag = uri
            Picasso.get()
                    .load(uri)
                    .into(object : Target {
                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            // Clearing the tag lets a later call retry this URL, but only if no
                            // newer request replaced it.
                            if (tag == uri) {
                                tag = null
                            }
                        }
                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                            if (bitmap != null) {
                                setImageBitmap(bitmap)
                                // Shows the tile computed when the request was made, not the
                                // latest position.
                                showTile(tile, sprite)
                            }
                        }
                    }.also { spriteTarget = it })
        } else {
            showTile(tile, sprite)
        }
    }

    /**
     * The ratio is height over width and the view needs layout params already set. Wide or square
     * tiles fix the height (large in landscape) and derive the width, e.g. height 168 px at ratio
     * 0.5 gives width 336 px; tall tiles fix the width at the default size and scale the height.
     */
    private fun applyAspectRatio(thumbnailRatio: Float) {
        layoutParams = layoutParams.apply {
            if (thumbnailRatio <= 1) {
                height = when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> largeSize
                    else -> defaultSize
                }
                width = (height / thumbnailRatio).toInt()
            } else {
                width = defaultSize
                height = (width * thumbnailRatio).toInt()
            }
        }
    }

    private fun showTile(tile: Int, sprite: MediaSourceInfo) {
        applyAspectRatio(sprite.tileHeight.toFloat() / sprite.tileWidth)

        // The tile column is tile mod columns and the row is tile divided by columns. Example:
        // tile 5 in a 5x5 grid gives column 0, row 1.
        RectF(
            /* left = */ tile.rem(sprite.columns) * sprite.tileWidth.toFloat(),
            /* top = */ tile / sprite.columns * sprite.tileHeight.toFloat(),
            /* right = */ tile.rem(sprite.columns) * sprite.tileWidth.toFloat() + sprite.tileWidth,
            /* bottom = */ tile / sprite.columns * sprite.tileHeight.toFloat() + sprite.tileHeight
        ).also {
            tileMatrix.run {
                reset()
                // FILL stretches the tile over the view's current width and height, which may not
                // yet reflect the layout params just assigned.
                setRectToRect(it, RectF(0F, 0F, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.FILL)
                imageMatrix = this
            }
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.spriteList.subscribe {
            // An empty list, or a first entry without URLs, clears the sprites and the image.
            sprites = if (it.isNotEmpty() && it[0].urls.isNotEmpty()) it else null
        }
        uiContext.liveThumbnails.subscribe {
            // The live thumbnail entry with the lowest ratio drives the live thumbnails.
            val liveThumbnailData = it.minByOrNull { data -> data.ratioPercent }
            liveThumbnailLoader = if (liveThumbnailData == null) {
                null
            } else {
                // Timestamp metadata already present marks live time as ready; otherwise
                // onMetadataChanged waits for it.
                liveTimeReady = uiContext.player?.metadataEntries?.any { data -> data is TimestampMetadata } ?: false
                // Live images are whole pictures, so they are fitted rather than cropped with a
                // matrix.
                scaleType = ScaleType.FIT_CENTER
                LiveThumbnailLoader(uiContext, liveThumbnailData) { image ->
                    setImageBitmap(image)
                }
            }
        }
        uiContext.playerId.subscribe {
            liveThumbnailLoader?.trackId = it
        }
        uiContext.playerState.subscribe {
            when (it) {
                // A player that starts loading clears the live loader's state.
                Player.PlayerState.LOADING -> {
                    liveThumbnailLoader?.reset()
                }
                else -> {
                }
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Without a context timelineList is empty and findTimelineIndex returns 0.
        this.uiContext = null
    }

    override fun onSeekBarProgressChanged(drawingSeekBar: DrawingSeekProgressBar, progress: Int, fromUser: Boolean) {
        position = progress.toLong()
        // The live loader receives fromUser here, whereas onSeekBarChanged passes isInitial.
        liveThumbnailLoader?.update(drawingSeekBar.width, progress, fromUser)
    }

    override fun onSeekBarChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, isInitial: Boolean) {
        this.position = position.toLong()

        liveThumbnailLoader?.update(seekBar.width, position, isInitial)
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
        liveThumbnailLoader?.also {
            // Live time is detected once; after that, metadata changes are ignored.
            if (liveTimeReady) {
                return
            }

            liveTimeReady = metadata.any { it is TimestampMetadata }
            if (liveTimeReady) {
                // Refreshes the loader the first time timestamp metadata arrives.
                it.refresh()
            }
        }
    }

    override fun onClicked() {
        liveThumbnailLoader?.baseTime = 0
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Uses the video's height over width, the same ratio convention as sprite tiles.
        applyAspectRatio(height.toFloat() / width)
    }
}
