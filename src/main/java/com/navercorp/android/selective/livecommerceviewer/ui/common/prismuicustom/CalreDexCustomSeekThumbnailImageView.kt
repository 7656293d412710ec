/*
 * Shows a seek-preview thumbnail from one of two sources: tiles cut from sprite sheets, or live
 * thumbnails handled by a LiveThumbnailLoader. addListener must run first, since it stores the
 * PrismUiContext and observes the sprite list, the live thumbnails and the player state. Seek bar
 * callbacks go to setPosition when sprites are set and to the live loader otherwise. Sprite tiles
 * are loaded per sheet URL through Picasso and then picked out by an image matrix.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.MediaSourceInfo
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.component.DrawingSeekProgressBar
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import com.squareup.picasso.Picasso

class CalreDexCustomSeekThumbnailImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener,
    PlayerEventListener {

    companion object {
        const val TAG: String = "CalreDexCustomSeekThumbnailImageView"
    }

    private var uiContext: PrismUiContext? = null
    private var sprites: List<MediaSourceInfo>? = null

    private var defaultSize = 0
    private var largeSize = 0
    private var lastPosition: Long = 0
    private val tileMatrix = Matrix()

    private var liveThumbnailLoader: LiveThumbnailLoader? = null
    // Picasso holds a target only weakly, so the view keeps the pending one.
    private var thumbnailTarget: ThumbnailTarget? = null

    /**
     * Start time of each concatenated media item, or empty when there is no context, player or
     * media.
     */
    private val timelineList: List<Long>
        get() = uiContext?.player?.media?.cumulativeStartTimes ?: emptyList()

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
    }

    /**
     * When sprites are set, the seek position picks a sprite tile; otherwise the live loader gets
     * the bar width, position and force flag.
     */
    override fun onSeekBarChanged(seekBar: SeekBar, position: Int, fromUser: Boolean, force: Boolean) {
        if (sprites != null) {
            setPosition(position.toLong())
        } else {
            liveThumbnailLoader?.updateThumbnails(seekBar.width, position, force)
        }
    }

    override fun onSeekBarProgressChanged(
        seekBar: DrawingSeekProgressBar,
        progress: Int,
        fromUser: Boolean
    ) {
        if (sprites != null) {
            setPosition(progress.toLong())
        } else {
            liveThumbnailLoader?.updateThumbnails(seekBar.width, progress, fromUser)
        }
    }

    override fun onClicked() {
        liveThumbnailLoader?.run {
            basePosition = 0L
        }
    }

    init {
        val r = resources
        val displayMetrics = r.displayMetrics
        // Defaults of 56dp and 72dp, which the styled attributes below may override; recycle
        // releases the TypedArray.
        defaultSize = DisplayUtils.dpToPx(displayMetrics, 56f)
        largeSize = DisplayUtils.dpToPx(displayMetrics, 72f)

        context.obtainStyledAttributes(attrs, R.styleable.SeekThumbnailImageView).run {
            defaultSize = getDimensionPixelSize(R.styleable.SeekThumbnailImageView_defaultSize, defaultSize)
            largeSize = getDimensionPixelSize(R.styleable.SeekThumbnailImageView_largeSize, largeSize)
            recycle()
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.spriteList.observe {
            // A sprite list with no URLs in its first entry counts as having no sprites.
            if (it.isEmpty() || it[0].urls.isEmpty()) {
                setSprites(null)
            } else {
                setSprites(it)
            }
        }
        uiContext.liveThumbnails.observe { list ->
            val info = list.minByOrNull { it.anchorTime }

            if (info == null) {
                liveThumbnailLoader = null
                return@observe
            }

            // Live bitmaps are stretched to the view, unlike sprite tiles, which use MATRIX.
            scaleType = ImageView.ScaleType.FIT_XY

            liveThumbnailLoader = LiveThumbnailLoader(
                uiContext,
                info,
                ThumbnailBitmapCallback(this)
            )
        }

        // Player 상태 변화에 따른 처리
        uiContext.playerState.observe { playerState ->
            when (playerState) {
                Player.PlayerState.LOADING -> {
                    // A new load clears the loader's cache.
                    liveThumbnailLoader?.clearCache()
                }
                else -> {}
            }
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Afterwards timelineList is empty and findTimelineIndex returns 0.
        this.uiContext = null
    }

    /**
     * Returns a timeline index by a position in milliseconds.
     */
    private fun findTimelineIndex(position: Long): Int {
        // The scan runs backwards for the last start time strictly below position: with times [0,
        // 10000, 25000], 12000 gives 1 and exactly 10000 gives 0.
        return uiContext?.player?.run {
            val media = media
            if (media == null || media.concatenatedMedia == null || position <= 0) {
                0
            } else {
                for (idx in timelineList.size - 1 downTo 0) {
                    if (position > timelineList[idx]) return idx
                }
                0
            }
        } ?: 0
    }


    private fun loadThumbnail(
        position: Long,
        sprite: MediaSourceInfo
    ) {
        // With intervalMs 1000 and a 5x5 grid, position 37000 gives tile 37 on sheet 1 (37 / 25),
        // which is local tile 12 (37 - 25).
        val tileIndex = (position / sprite.intervalMs).toInt()
        val urlIndex = tileIndex / (sprite.columns * sprite.rows)

        // A tile past the last sheet leaves the current image as it is.
        if (urlIndex >= sprite.urls.size) {
            return
        }

        val url = sprite.urls[urlIndex]
        // The tag holds the sheet last requested, so only a change of sheet starts a new Picasso
        // load; the target is given the tile, sheet index and sprite.
        if (tag != url) {
            // Load a sprite image and call back with a visible image view.
            tag = url.toString()
            Picasso.get()
                .load(url)
                .into(ThumbnailTarget(url, this, tileIndex, urlIndex, sprite).also { thumbnailTarget = it })
        } else {
            // Just adjusts the matrix of the image view.
            applyTileMatrix(tileIndex - (urlIndex * sprite.columns * sprite.rows), sprite)
        }
    }

    /**
     * sizeRatio is tileHeight / tileWidth. At 90/160 = 0.5625, height is the default size (large
     * in landscape) and width is height / 0.5625; above 1, width is fixed and height grows.
     * Reassigning layoutParams requests a new layout, so they must already be set.
     */
    private fun updateLayoutSize(sizeRatio: Float) {
        val params = layoutParams
        when {
            sizeRatio <= 1f -> {
                val heightTarget = if (resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
                ) largeSize else defaultSize
                params.height = heightTarget
                params.width = (heightTarget / sizeRatio).toInt()
            }
            else -> {
                params.width = defaultSize
                params.height = (params.width * sizeRatio).toInt()
            }
        }
        layoutParams = params
    }

    internal fun applyTileMatrix(
        index: Int,
        sprite: MediaSourceInfo
    ) {
        // Row is taken by dividing by columns while column is taken modulo columns, so the result
        // matches the grid for any number of rows and columns.
        val top = (index / sprite.columns) * sprite.tileHeight.toFloat()
        val left = (index % sprite.columns) * sprite.tileWidth.toFloat()
        val src = RectF(left, top, left + sprite.tileWidth, top + sprite.tileHeight)
        val matrix = tileMatrix
        matrix.reset()
        // The tile's rectangle is stretched onto the view's current size; the image matrix only
        // takes effect with the MATRIX scale type.
        matrix.setRectToRect(src, RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat()), Matrix.ScaleToFit.FILL)
        setImageMatrix(matrix)
    }

    private fun setPosition(position: Long) {
        // Stored even when sprites are absent or the view is hidden, so that setSprites can size
        // from it.
        lastPosition = position
        val sprites = sprites ?: return
        if (visibility == View.VISIBLE) {
            // With times [0, 10000], position 12000 gives index 1, offset 10000 and relative
            // position 2000; sprites needs an entry for each timeline index.
            val index = findTimelineIndex(position)
            val timeline = timelineList
            val timeOffset = if (index in 0..timeline.lastIndex) timeline[index] else 0L
            val sprite = sprites[index]
            val relativePosition = position - timeOffset
            loadThumbnail(relativePosition, sprite)
        }
    }

    private fun setSprites(sprites: List<MediaSourceInfo>?) {
        this.sprites = sprites
        // Clears the drawable and tag before resetting to the start, so the tag and matrix do not
        // keep a stale tile.
        setImageDrawable(null)
        tag = null
        // With new sprites this may load the first tile at once.
        setPosition(0)
        if (sprites == null) {
            return
        }
        // MATRIX is needed for applyTileMatrix to crop a single tile.
        scaleType = ImageView.ScaleType.MATRIX
        // Because setPosition(0) has just reset lastPosition, this is sprites[0].
        val sprite = sprites[findTimelineIndex(lastPosition)]
        updateLayoutSize(sprite.tileHeight.toFloat() / sprite.tileWidth)
    }
}
