/*
 * Shows a small thumbnail above a seek bar for the time under the thumb. It has two sources. In
 * sprite mode, a sprite-sheet page is loaded with Picasso and one tile is cropped out with an
 * image matrix. Otherwise a LiveThumbnailLoader is fed the seek bar width and progress and pushes
 * bitmaps in. addListener must run first: it stores the PrismUiContext that timeline lookups,
 * margins and visibility rules read, and subscribes to the properties that choose the mode. Seek
 * callbacks then set the position, move the view under the thumb within the parent, and show it
 * with a scale animation; clicks and some player states hide it.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.MediaSourceInfo
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.PropertyCombiner
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.utils.dpToPx
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * [PreviewView]
 * - sprite resource 타입의 썸네일을 프리뷰 형태로 보여준다.
 * - thumbnail resource 가 있으면 해당 이미지를 보여준다.
 *
 * @property uiContext [PrismUiContext]
 */
class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ListenerRegistry, PlayerListener,
    PlayerEventListener {
    companion object {
        private const val TAG = "Preview"
        /**
         * Size of the short side of the view, in dp; the long side is derived from the tile or
         * video aspect ratio.
         */
        private const val DEFAULT_HEIGHT_DP = 81F
        private const val DEFAULT_ANIMATE_DURATION = 150L
    }

    /**
     * The setter converts a global time into a time local to one concatenated segment before
     * picking a tile. For example, with start times [0, 60000] and time 90000, the index is 1, the
     * offset is 60000 and tile time 30000 is loaded. Nothing loads while the view is hidden or no
     * sprites are set.
     */
    private var position: Long = 0
        set(time) {
            field = time
            if (visibility != View.VISIBLE || sprites == null) return

            val spriteIndex = findTimelineIndex(time)
            val timelineOffset = timelineList.getOrElse(spriteIndex) { 0 }
            sprites?.let { loadTile(time - timelineOffset, it[spriteIndex]) }
        }
    private var uiContext: PrismUiContext? = null
    /**
     * Assigning resets the position to 0 and clears the current image. When sprites are set, it
     * switches to MATRIX scaling so the crop built in updateTile takes effect, and sizes the view
     * from the first sprite's tile ratio, because findTimelineIndex(0) is always 0.
     */
    private var sprites: List<MediaSourceInfo>? = null
        set(sprites) {
            field = sprites
            position = 0
            thumbnailView.setImageDrawable(null)
            if (sprites == null) return

            thumbnailView.scaleType = ImageView.ScaleType.MATRIX
            val sprite = sprites[findTimelineIndex(position)]
            updateAspectRatio(sprite.tileHeight / sprite.tileWidth.toFloat())
        }
    private var spriteLoader: LiveThumbnailLoader? = null
    private var spriteTarget: Target? = null

    /**
     * Lazy because the view only exists after init inflates the layout.
     */
    private val thumbnailView: ImageView by lazy {
        findViewById(R.id.preview_thumbnail)
    }
    private val imageMatrix = Matrix()

    var animateDurationMs: Long = DEFAULT_ANIMATE_DURATION
    var horizontalMargin: Float = 0F
    var portraitBottomMargin: Int = 0
    var landscapeBottomMargin: Int = 0

    private var marginEnabled = false

    /**
     * Read fresh on each access, so it is empty until addListener stores a context with a player
     * and media.
     */
    private val timelineList: List<Long>
        get() = uiContext?.player?.media?.cumulativeStartTimes ?: emptyList()

    init {
        LayoutInflater.from(context).inflate(R.layout.preview_view, this, true)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        // Attribute values override the field defaults; when an attribute is absent, the field's
        // current value is kept.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Preview)
        animateDurationMs = typedArray.getInt(R.styleable.Preview_animateDurationMs, DEFAULT_ANIMATE_DURATION.toInt()).toLong()
        horizontalMargin = typedArray.getDimension(R.styleable.Preview_horizontalMargin, 0f)
        marginEnabled = typedArray.getBoolean(R.styleable.Preview_bottomMarginEnabled, marginEnabled)
        portraitBottomMargin = typedArray.getDimensionPixelSize(R.styleable.Preview_portraitBottomMargin, portraitBottomMargin)
        landscapeBottomMargin = typedArray.getDimensionPixelSize(R.styleable.Preview_landscapeBottomMargin, landscapeBottomMargin)
        typedArray.recycle()

        // Hidden at start; only a seek callback shows it.
        visibility = GONE
    }

    /**
     * Scans from the last segment backwards for the first start time strictly below the time. With
     * [0, 60000], time 60000 maps to index 0 and 60001 maps to index 1. It returns 0 for
     * non-concatenated media, for times of 0 or less, and when no start time is below the time.
     */
    private fun findTimelineIndex(time: Long): Int {
        if (uiContext?.player?.media?.concatenatedMedia == null || time <= 0) return 0
        for (i in timelineList.size - 1 downTo 0) {
            if (time > timelineList[i]) {
                return i
            }
        }
        return 0
    }

    private fun applyOrientationMargin(orientation: Int) {
        // When either orientation margin is left at 0, the current retryCount value is used as the
        // margin for both orientations. That is why addListener re-applies the margin whenever
        // retryCount changes.
        val bottomMargin = if (!marginEnabled) 0
        else if (portraitBottomMargin == 0 || landscapeBottomMargin == 0) {
            uiContext?.retryCount?.value ?: 0
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitBottomMargin
        } else {
            landscapeBottomMargin
        }

        // Only the four listed LayoutParams types get the margin. Reassigning layoutParams
        // afterwards makes the view request a new layout.
        layoutParams.apply {
            when (this) {
                is LinearLayout.LayoutParams -> this.bottomMargin = bottomMargin
                is RelativeLayout.LayoutParams -> this.bottomMargin = bottomMargin
                is FrameLayout.LayoutParams -> this.bottomMargin = bottomMargin
                is ConstraintLayout.LayoutParams -> this.bottomMargin = bottomMargin
            }
        }.also {
            layoutParams = it
        }
    }

    private fun animateVisibility(visibility: Int, durationMs: Long) {
        // A running animation and its listener are dropped first, so a pending hide's
        // onAnimationEnd cannot set GONE after a newer show.
        animation?.setAnimationListener(null)
        animation?.cancel()
        clearAnimation()

        // A null gestureEnabled counts as enabled; only an explicit false skips the animation.
        if (durationMs <= 0 || uiContext?.gestureEnabled == false) {
            setVisibility(visibility)
            return
        }

        val scaleAnimation = if (visibility == View.VISIBLE) {
            // Made visible before a show animation starts so it gets drawn. A hide instead stays
            // visible until onAnimationEnd, so the view shrinks upward-anchored at its bottom edge
            // before disappearing.
            setVisibility(visibility)

            val pivotX = x + (layoutParams.width / 2)
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.ABSOLUTE, pivotX, Animation.RELATIVE_TO_SELF, 1f)
        } else {
            val pivotX = x + (layoutParams.width / 2)
            ScaleAnimation(1f, 0f, 1f, 0f, Animation.ABSOLUTE, pivotX, Animation.RELATIVE_TO_SELF, 1f)
        }.also { animation ->
            animation.duration = durationMs
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (visibility != View.VISIBLE) {
                        setVisibility(visibility)
                    }
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }

        startAnimation(scaleAnimation)
    }

    private fun loadTile(time: Long, sprite: MediaSourceInfo) {
        // Example: interval 1000 ms, 5x5 tiles per page, time 37000 gives tile 37 on page 1, which
        // is in-page index 12, or row 2, column 2.
        val tileIndex = (time / sprite.intervalMs).toInt()
        val page = tileIndex / (sprite.columns * sprite.rows)
        // When the time runs past the last page, the previous image is left as it is.
        if (page >= sprite.urls.size) {
            Logger2.warn(TAG, "page >= sprite.urls.size")
            return
        }
        val resource = sprite.urls[page]

        // The view tag records which page is loaded, so moving within the same page only changes
        // the crop without another request.
        if (thumbnailView.tag != resource) {
            Logger2.debug(TAG, "prepare image = $resource")
            thumbnailView.tag = resource.toString()
            // The Target is kept in spriteTarget as a strong reference because Picasso holds
            // targets weakly. Its callback crops the tile index captured when the request was
            // made. On failure nothing changes.
            Picasso.get()
                .load(resource)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        bitmap?.let {
                            thumbnailView.setImageBitmap(it)
                            updateTile(tileIndex - sprite.columns * sprite.rows * page, sprite)
                        }
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { spriteTarget = it })
        } else {
            updateTile(tileIndex - sprite.columns * sprite.rows * page, sprite)
        }
    }

    /**
     * The ratio is height over width. Example: a 160x90 tile gives 0.5625, so height is 81dp and
     * width is about 1.78 times that; a ratio above 1 fixes width instead.
     */
    private fun updateAspectRatio(ratio: Float) {
        val layoutParam = layoutParams
        if (ratio <= 1) {
            // landscape
            layoutParam.height = resources.displayMetrics.dpToPx(DEFAULT_HEIGHT_DP)
            layoutParam.width = (layoutParam.height / ratio).toInt()
        } else {
            // portrait
            layoutParam.width = resources.displayMetrics.dpToPx(DEFAULT_HEIGHT_DP)
            layoutParam.height = (layoutParam.width * ratio).toInt()
        }
        layoutParams = layoutParam
    }

    private fun updateTile(tileIndex: Int, sprite: MediaSourceInfo) {
        Logger2.debug(TAG, "updateTile: tileIndex = $tileIndex")
        // update aspect ratio and scale
        updateAspectRatio(sprite.tileHeight / sprite.tileWidth.toFloat())

        // The row comes from dividing by columns and the column from the remainder modulo
        // columns.
        val top = (tileIndex / sprite.columns) * sprite.tileHeight.toFloat()
        val left = (tileIndex % sprite.columns) * sprite.tileWidth.toFloat()
        val right = left + sprite.tileWidth.toFloat()
        val bottom = top + sprite.tileHeight.toFloat()
        val src = RectF(left, top, right, bottom)
        // The destination is the view's current width and height. FILL stretches the tile to it
        // without keeping the aspect ratio.
        val dst = RectF(0f, 0f, width.toFloat(), height.toFloat())

        with(imageMatrix) {
            reset()
            setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
            thumbnailView.imageMatrix = this
        }
    }

    /**
     * Only ever hides the view, during an ad, while controls are locked, after playback finishes
     * or while settings are open. Showing is left to the seek callbacks.
     */
    private fun updateVisibility() {
        uiContext?.let { uiContext ->
            if (uiContext.screenType.value == ContentKind.AD ||
                uiContext.controlsLocked.value == true ||
                uiContext.playerState.value == Player.PlayerState.FINISHED ||
                uiContext.settingsVisible.value == true
            ) {
                visibility = View.GONE
            }
        }
    }

    override fun onClicked() {
        if (isEnabled) {
            animateVisibility(View.GONE, animateDurationMs)
        } else {
            visibility = View.GONE
        }
        // Restarts the live thumbnail loader's base time along with hiding.
        spriteLoader?.baseTime = 0
    }

    override fun onSeekBarProgressChanged(drawingSeekBar: DrawingSeekProgressBar, progress: Int, fromUser: Boolean) {
        when {
            // In sprite mode the progress is used directly as a timeline time; otherwise the
            // loader maps it using the bar width.
            sprites != null -> position = progress.toLong()
            else -> spriteLoader?.update(drawingSeekBar.width, progress, fromUser)
        }

        val minX = horizontalMargin
        // The view is centred on the thumb, shifted by the parent's x and clamped between the
        // margins. Example: parent width 1000, view width 288 and margin 16 allow x from 16 to
        // 696. If the parent is narrower than that range, the upper bound wins because it is
        // applied last.
        val x = (drawingSeekBar.thumbCenterX - (layoutParams.width / 2) - (parent as ViewGroup).x).coerceAtLeast(minX)
        val maxX = (parent as ViewGroup).width.toFloat() - width - horizontalMargin
        setX(x.coerceAtMost(maxX))

        // The view is shown here only when the change is not marked as coming from the user.
        if (!fromUser && isEnabled) {
            animateVisibility(View.VISIBLE, animateDurationMs)
        }
    }

    override fun addListener(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        applyOrientationMargin(resources.configuration.orientation)
        // Re-runs whenever either list changes. isEnabled records whether any source exists; it is
        // true if either source is present.
        PropertyCombiner.combineSubscribe(uiContext.spriteList, uiContext.liveThumbnails) { (spriteList, thumbnails) ->
            when {
                // A sprite list counts as sprites only when its first entry has URIs, and
                // otherwise sprite mode is turned off.
                spriteList.isNotEmpty() && spriteList[0].urls.isNotEmpty() -> sprites = spriteList
                else -> sprites = null
            }
            isEnabled = when {
                spriteList.isNotEmpty() && spriteList[0].urls.isNotEmpty() -> true
                thumbnails.isNotEmpty() -> true
                else -> false
            }

            // The thumbnail entry with the smallest ratioPercent drives the loader, and the image
            // switches to FIT_CENTER scaling. With no thumbnails, the loader is dropped.
            thumbnails
                .minByOrNull { it.ratioPercent }
                ?.let {
                    thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
                    spriteLoader = LiveThumbnailLoader(uiContext, it) { bitmap ->
                        thumbnailView.setImageBitmap(bitmap)
                    }
                }
                ?: run { spriteLoader = null }
        }

        uiContext.playerState.subscribe { playerState ->
            updateVisibility()
            // Entering LOADING resets the live thumbnail loader.
            if (playerState == Player.PlayerState.LOADING) {
                spriteLoader?.reset()
            }
        }
        uiContext.controlsLocked.subscribe {
            updateVisibility()
        }
        uiContext.screenType.subscribe {
            updateVisibility()
        }
        uiContext.settingsVisible.subscribe {
            updateVisibility()
        }
        uiContext.retryCount.subscribe {
            applyOrientationMargin(resources.configuration.orientation)
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Hides the view and drops the context, so later timeline lookups see an empty list.
        visibility = View.GONE
        this.uiContext = null
    }

    override fun onSeekBarChanged(seekBar: SeekBar, progress: Int, isSeeking: Boolean, fromUser: Boolean) {
        when {
            sprites != null -> position = progress.toLong()
            else -> spriteLoader?.update(seekBar.width, progress, fromUser)
        }

        val minX = horizontalMargin
        // The thumb's centre is converted to the seek bar parent's coordinates and capped at the
        // bar's right edge. Half the view width is then subtracted, so the view centres on that
        // point before the same clamping as above.
        val x = (seekBar.thumb.bounds.right - seekBar.thumb.bounds.width() / 2 + seekBar.left)
            .coerceAtMost(seekBar.right)
            .toFloat() - (layoutParams.width / 2)

        val clampedX = (x - (parent as ViewGroup).x).coerceAtLeast(minX)
        val maxX = (parent as ViewGroup).width.toFloat() - width - horizontalMargin
        setX(clampedX.coerceAtMost(maxX))

        if (!fromUser && isEnabled) {
            animateVisibility(View.VISIBLE, animateDurationMs)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A missing configuration is treated as portrait.
        applyOrientationMargin(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        // Sizes the view from the video's height-to-width ratio, using the same rule as for sprite
        // tiles.
        updateAspectRatio(videoHeight.toFloat() / videoWidth)
    }
}
