/*
 * Draws a thin bar showing playback and buffered position. It is made visible by the double-tap
 * callbacks and hidden when the screen type is AD or the player has FINISHED. Positions come from
 * seek callbacks or are read from the ui context's player on double-tap. Each property setter
 * recomputes pixel rectangles in updateBarBounds, which invalidates so onDraw paints the unplayed,
 * buffered and played layers in that order. onLayout must size progressBar first, or every
 * rectangle stays empty; addListener then subscribes to screen type, player state and playback
 * rate, which drive visibility, played color, margins and corner radius.
 */
package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerEventListener
import com.naver.zentemex.ui.ContentKind
import com.naver.zentemex.ui.ListenerRegistry
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.listener.PlayerListener
import com.naver.zentemex.ui.utils.DisplayUtils
import kotlin.math.max

/**
 * 더블 탭 이동 시
 * 재생 위치, 버퍼 위치를 진행 바로 노출
 */
class DoubleTapProgressBar @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attributes, defStyleAttr), ListenerRegistry, PlayerListener, PlayerEventListener {

    companion object {
        private const val DEFAULT_CORNER_RADIUS_DP = 1.5F
        private const val DEFAULT_BAR_HEIGHT_DP = 3F
    }

    /**
     * 리스너 등록 시 설정되는 UI 컨텍스트
     */
    private var uiContext: PrismUiContext? = null

    /** The duration represented by this view. */
    private var duration: Long = 0L
        set(value) {
            // The equality check skips recomputing bounds when the same value is assigned again;
            // any real change reruns updateBarBounds and triggers a redraw.
            if (field != value) {
                field = value
                updateBarBounds()
            }
        }

    /** The current position represented by this view. */
    private var position: Long = 0L
        set(value) {
            if (field != value) {
                field = value
                updateBarBounds()
            }
        }

    /** The current buffered position represented by this view. */
    private var bufferedPosition: Long = 0L
        set(value) {
            if (field != value) {
                field = value
                updateBarBounds()
            }
        }

    /**
     * Played color used while the screen type is CONTENT; it can be replaced by the
     * contentProgressColor attribute in init.
     */
    private var contentProgressColor = ContextCompat.getColor(context, ContentKind.CONTENT.titleRes)

    private val horizontalMargin by lazy { DisplayUtils.dpToPx(resources.displayMetrics, 15F) }

    /**
     * seekBounds spans the full view width at barHeight. progressBar copies it, and bufferedBar
     * and scrubberBar are progressBar with their right edge pulled in.
     */
    private val seekBounds = Rect()
    private val progressBar = Rect()
    private val bufferedBar = Rect()
    private val scrubberBar = Rect()

    private val playedPaint = Paint().apply {
        isAntiAlias = true
        color = 0x00DE7B
    }

    private val bufferedPaint = Paint().apply {
        isAntiAlias = true
        color = 0x33FFFFFF
    }

    private val unplayedPaint = Paint().apply {
        isAntiAlias = true
        color = 0x33FFFFFF
    }
    private val transparentPaint = Paint().apply {
        isAntiAlias = true
        color = 0
    }

    /**
     * Used as both x and y radius for every rounded segment; applyOrientation resets it to this dp
     * value or to 0.
     */
    private var barCornerRadius = DisplayUtils.dpToPx(resources.displayMetrics, DEFAULT_CORNER_RADIUS_DP).toFloat()

    private var barHeight = DisplayUtils.dpToPx(resources.displayMetrics, DEFAULT_BAR_HEIGHT_DP)

    init {
        // Consumes every touch so nothing beneath this view receives it.
        setOnTouchListener { _, _ -> true }

        // Each attribute falls back to the value already held, so a missing attribute keeps the
        // paint color or dp default set above.
        val typedArray = context.obtainStyledAttributes(attributes, R.styleable.DrawingSeekProgressBar)

        contentProgressColor = typedArray.getColor(R.styleable.DrawingSeekProgressBar_contentProgressColor, contentProgressColor)

        setBufferedColor(typedArray.getColor(R.styleable.DrawingSeekProgressBar_bufferedColor, bufferedPaint.color))
        setUnplayedColor(typedArray.getColor(R.styleable.DrawingSeekProgressBar_unplayedColor, unplayedPaint.color))
        // Read as whole pixels, because onLayout uses barHeight directly as an integer rectangle
        // bottom.
        barHeight = typedArray.getDimensionPixelSize(R.styleable.DrawingSeekProgressBar_barHeight, barHeight)
        barCornerRadius = typedArray.getDimension(R.styleable.DrawingSeekProgressBar_barCornerRadius, barCornerRadius)

        typedArray.recycle()
    }

    private fun drawProgress(canvas: Canvas) {
        // With progressBar at top 0 and height barHeight, barTop is 0 and barBottom is barHeight.
        val barTop = progressBar.run { centerY() - height() / 2 }
        val barBottom = barTop + progressBar.height()

        // 1. Draw the non-completed portion of the progress bar.
        val progressBarRect = RectF(progressBar.left.toFloat(), barTop.toFloat(), progressBar.right.toFloat(), barBottom.toFloat())
        var progressBarPath = Path()
        progressBarPath.addRoundRect(progressBarRect, barCornerRadius, barCornerRadius, Path.Direction.CW)
        canvas.drawPath(progressBarPath, unplayedPaint)

        // With no known duration, only the full-width unplayed track is drawn.
        if (duration <= 0) {
            return
        }
        // 2. Draw the buffered portion of the progress bar.
        val bufferedLeft = bufferedBar.left
        val bufferedRight = bufferedBar.right
        // progressLeft is where the part past both the buffered and played segments begins.
        // Example: left 0, buffered right 180, played right 75 gives 180.
        val progressLeft = max(max(progressBar.left, bufferedRight), scrubberBar.right)

        if (progressLeft < progressBar.right) {
            canvas.drawRect(max(progressLeft.toFloat(), 0f), barTop.toFloat(), progressBar.right.toFloat(), barBottom.toFloat(), transparentPaint)
        }

        // The buffered segment starts no earlier than the played end, so the two do not stack over
        // the same pixels.
        val bufferedStartExclude = max(bufferedLeft, scrubberBar.right)
        if (bufferedRight > bufferedStartExclude) {
            // The left edge is moved left by the corner radius and clamped at 0, so its rounded
            // start sits under the played segment drawn next.
            val bufferedRect = RectF(max(bufferedStartExclude - barCornerRadius, 0f), barTop.toFloat(), bufferedRight.toFloat(), barBottom.toFloat())
            progressBarPath = Path()
            progressBarPath.addRoundRect(bufferedRect, barCornerRadius, barCornerRadius, Path.Direction.CW)
            canvas.drawPath(progressBarPath, bufferedPaint)
        }

        // 3. Draw playback position.
        if (scrubberBar.width() > 0) {
            val progressRect = RectF(scrubberBar.left.toFloat(), barTop.toFloat(), scrubberBar.right.toFloat(), barBottom.toFloat())
            progressBarPath = Path()
            progressBarPath.addRoundRect(progressRect, barCornerRadius, barCornerRadius, Path.Direction.CW)
            canvas.drawPath(progressBarPath, playedPaint)
        }
    }

    /**
     * Derives pixel edges as left + width * value / duration, capped at the track's right edge.
     * Example: width 300, duration 10000, buffered 6000, position 2500 give buffered right
     * left+180 and played right left+75. A value beyond duration is capped at the full width.
     */
    private fun updateBarBounds() {
        bufferedBar.set(progressBar)
        scrubberBar.set(progressBar)
        if (duration > 0) {
            // progressBar.width() is an Int multiplied by a Long, so the product is computed as
            // Long before dividing.
            val bufferedBarRight = (progressBar.width() * bufferedPosition / duration).toInt()
            bufferedBar.right = Math.min(progressBar.left + bufferedBarRight, progressBar.right)

            val progressBarRight = (progressBar.width() * position / duration).toInt()
            scrubberBar.right = Math.min(progressBar.left + progressBarRight, progressBar.right)
        } else {
            // Zero or negative duration collapses both segments to zero width.
            bufferedBar.right = progressBar.left
            scrubberBar.right = progressBar.left
        }
        invalidate()
    }

    /**
     * Takes a nullable orientation because onConfigurationChanged may pass null, which is handled
     * like any non-landscape value.
     */
    private fun applyOrientation(orientation: Int?) {
        val layoutParams = layoutParams

        barCornerRadius = if (orientation == Configuration.ORIENTATION_LANDSCAPE) DisplayUtils.dpToPx(resources.displayMetrics, DEFAULT_CORNER_RADIUS_DP).toFloat() else 0F

        // In landscape the bottom margin is half of uiContext.retryCount's value minus half of
        // this view's height; otherwise it is 0.
        val bottomMargin = if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            0
        } else {
            (uiContext?.retryCount?.value ?: 0) / 2 - height / 2
        }

        val leftMargin = if (orientation != Configuration.ORIENTATION_LANDSCAPE) 0 else horizontalMargin

        // Only these four LayoutParams types get margins; any other type is passed back unchanged.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
                layoutParams.leftMargin = leftMargin
                layoutParams.rightMargin = leftMargin
            }

            is RelativeLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
                layoutParams.leftMargin = leftMargin
                layoutParams.rightMargin = leftMargin
            }

            is FrameLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
                layoutParams.leftMargin = leftMargin
                layoutParams.rightMargin = leftMargin
            }

            is ConstraintLayout.LayoutParams -> {
                layoutParams.bottomMargin = bottomMargin
                layoutParams.leftMargin = leftMargin
                layoutParams.rightMargin = leftMargin
            }
        }
        // Reassigning the layout params requests a new layout so the margins take effect.
        setLayoutParams(layoutParams)

        updateBarBounds()
    }

    /**
     * Only hides the view; it is made VISIBLE again only by the double-tap callbacks.
     */
    private fun updateVisibility() {
        val hide = (uiContext?.screenType?.value == ContentKind.AD || uiContext?.playerState?.value == PlayerState.FINISHED)

        if (hide) {
            visibility = View.INVISIBLE
        }
    }

    /**
     * 시청한 부분의 진행 바 색상 설정
     */
    private fun setPlayedColor(@ColorInt color: Int) {
        playedPaint.color = color
        invalidate()
    }

    /**
     * 버퍼 부분의 바 색상 설정
     */
    fun setBufferedColor(@ColorInt color: Int) {
        bufferedPaint.color = color
        invalidate()
    }

    /**
     * 시청하지 않은 부분의 진행 바 색상 설정
     */
    fun setUnplayedColor(@ColorInt color: Int) {
        unplayedPaint.color = color
        invalidate()
    }

    //region SeekBar

    override fun onSeekStarted(targetPosition: Long, currentPosition: Long, isSeekByUser: Boolean) {
        // Buffered is set equal to the target, so during a seek no buffered segment shows past the
        // played end.
        position = targetPosition
        bufferedPosition = targetPosition
    }

    override fun onSeekFinished(position: Long, isSeekByUser: Boolean) {
        this.position = position
        this.bufferedPosition = position
    }
    //endregion

    //region View

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Uses the view's own width but a fixed barHeight, so the bar is drawn at the top
        // regardless of the measured height.
        seekBounds.set(0, 0, right - left, barHeight)

        progressBar.set(
                seekBounds.left, 0,
                seekBounds.right, barHeight)

        // 재생바 bounds 갱신
        updateBarBounds()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.run {
            save()
            drawProgress(canvas)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the spec sizes as given whatever the measure mode, so WRAP_CONTENT yields the
        // parent's available size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }
    //endregion

    //region ListenerRegistry
    override fun addListener(uiContext: PrismUiContext) {
        // Must precede applyOrientation, which reads retryCount from this context for the
        // landscape margin.
        this.uiContext = uiContext
        applyOrientation(resources.configuration.orientation)

        uiContext.screenType.observe { streamType ->
            updateVisibility()
            // CONTENT uses the configured color; every other screen type takes the color from its
            // titleRes.
            setPlayedColor(if (streamType == ContentKind.CONTENT) contentProgressColor else ContextCompat.getColor(context, streamType.titleRes))

            // 재생바 bounds 갱신
            updateBarBounds()
        }

        uiContext.playerState.observe { _ ->
            updateVisibility()
        }

        // A playback rate of 1 or more applies the landscape layout regardless of the device
        // orientation.
        uiContext.playbackRate.observe { playbackRate ->
            applyOrientation(if (playbackRate >= 1F) Configuration.ORIENTATION_LANDSCAPE else resources.configuration.orientation)
        }
    }

    override fun removeListener(uiContext: PrismUiContext) {
        // Only drops the reference; the observers registered in addListener are not removed here.
        this.uiContext = null
    }
    //endregion

    //region Configuration
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig?.orientation)
    }
    //endregion

    //region DoubleTapAction
    /**
     * 더블 탭 이동 시 버퍼, 진행바 갱신
     */
    override fun onDoubleTapAction(doubleTapAction: Side, horizontalOffset: Float) {
        // Each assignment goes through its setter, so up to three bound recomputations run; if no
        // context or player is set, the bar keeps its last values.
        uiContext?.player?.run {
            this@DoubleTapProgressBar.duration = this.duration
            this@DoubleTapProgressBar.bufferedPosition = this.bufferedPosition
            this@DoubleTapProgressBar.position = this.currentPosition
        }
        // Shown even when the player is absent.
        visibility = View.VISIBLE
    }

    override fun onDoubleTapActionAmount(doubleTapAction: Side, horizontalOffset: Float, seekTimeSecond: Int) {
        // The seek amount is not used; the bar reflects the player's current values, exactly like
        // onDoubleTapAction.
        uiContext?.player?.run {
            this@DoubleTapProgressBar.duration = this.duration
            this@DoubleTapProgressBar.bufferedPosition = this.bufferedPosition
            this@DoubleTapProgressBar.position = this.currentPosition
        }
        visibility = View.VISIBLE
    }
    //endregion
}
