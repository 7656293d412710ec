/*
 * Hosts a given view in a floating WindowManager window that the user can drag and pinch, keeping
 * its frame between ratio-derived minimum and maximum sizes and snapping it toward display corners
 * when a gesture ends. Touches reach the container's intercept hook and go to a gesture detector,
 * whose GestureHandler drives changeState, moveTo and scaleToSize. These feed animateFrame, which
 * writes each new rectangle through applyFrame into currentFrame and then syncLayoutParams.
 * applyFrame also derives the shared offset, scaleBias and scaleFactor, which onOrientationChanged
 * later uses to place the window again on a rotated display. A positive aspectRatio must be set
 * before the window can appear, and setting it while hidden is what shows it. Subclasses tune the
 * behaviour through open values and hook methods such as onSizeChanged, onEntranceChanged and
 * onHidden.
 */
package com.naver.zentemex.ui.pip

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.ui.extensions.dimension
import com.naver.zentemex.ui.extensions.resize
import com.naver.zentemex.ui.utils.DisplayUtils
import com.naver.zentemex.ui.utils.TouchGestureDetector
import kotlin.math.ceil
import kotlin.math.min
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import java.lang.reflect.Field

/**
 * pipView is placed inside contentLayout, which in turn fills container, the view actually added
 * to WindowManager; context supplies the WindowManager service and dp conversions.
 */
open class PipWindow(protected val context: Context, protected val pipView: View) {

    companion object {
        const val TAG = "PipWindow"

        /**
         * The three states are distinct values compared with == in the shown code; STATE_PINCH is
         * 0x1 shl 0x1, which is 2.
         */
        const val STATE_IDLE = 0
        const val STATE_MOVE = 0x1
        const val STATE_PINCH = 0x1 shl 0x1

        /**
         * Overlap fraction below which onDragFade hides the window; applyFadeAlpha also subtracts
         * it from mid-range alpha values.
         */
        private const val FADE_FLOOR = 0.1f
        /**
         * getSnapEdge pushes a window further off the display once less than this fraction of it
         * overlaps the display.
         */
        private const val CENTER_FRACTION = 0.5f

        /**
         * Only used to make state changes readable in the debug log.
         */
        private fun getStateName(state: Int): String {
            return when (state) {
                STATE_IDLE -> "IDLE"
                STATE_MOVE -> "MOVE"
                STATE_PINCH -> "PINCH"
                else -> "UNKNOWN"
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PipMarker

    /**
     * Extra windows shown over each hit rect when debugLayout is on; addDebugLayout refills the
     * list and removeDebugLayout detaches whatever is still attached.
     */
    private val debugViews = ArrayList<View>()

    /**
     * Delay between the first addView and the end of the entrance, when the frame is refitted to
     * the aspect ratio.
     */
    open val showDelay: Long = 200L
    /**
     * Length of the frame animation run by animateExit.
     */
    open val animationDuration: Long = 300L

    /**
     * Receives the touches the container intercepts, except while frameAnimator is started; its
     * GestureHandler turns drags and pinches into frame changes.
     */
    private val gestureDetector = TouchGestureDetector(context, GestureHandler())
    private val contentLayout = FrameLayout(context)
    /**
     * isShowing reports whether this view has a parent, so it is the single view passed to
     * addView, updateViewLayout and removeView for the main window.
     */
    private val container: View = PipContainerLayout(context).apply {
        interceptListener = { event ->
            // swallow touches while the frame animates
            if (frameAnimator?.isStarted == true) true else gestureDetector.handleTouch(event)
        }
        addView(
            contentLayout, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        contentLayout.addView(
            pipView, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        ViewCompat.setElevation(contentLayout, DisplayUtils.dpToPx(5f, this.context).toFloat())
        if (debugLayout) {
            contentLayout.setBackgroundColor(0xFFFF0000.toInt())
            setBackgroundColor(0xFF00FF00.toInt())
        }
    }

    /**
     * Filled by readDisplaySize only in updateDisplayMetrics, which runs at construction and after
     * an orientation change; size, hit-rect and snap computations read it.
     */
    private val displaySize = Point()
    /**
     * Window frame in display pixels; its left and top become the window x and y because the
     * window gravity is TOP or START. After the first placement in showInternal, applyFrame is
     * what replaces it.
     */
    protected val currentFrame = Rect()
    /**
     * Current width over the minimum width, updated by applyFrame; applyContentScale divides by it
     * to recover the minimum size. A 450 px wide frame with a 300 px minimum gives 1.5.
     */
    private var scaleFactor = 1f
    /**
     * Where the frame sits in the free space of the screen rect, 0 at the left or top and 1 at the
     * right or bottom, with 0.5 meaning centred; onOrientationChanged reapplies it after rotation.
     */
    private var offset = PointF(0.5f, 0.5f)
    /**
     * At or above this scaleBias the window counts as full scale: inner padding is dropped,
     * snapping uses the whole screen rect, and a finished pinch grows to the maximum size.
     */
    protected open val fullScaleThreshold = 0.9f
    /**
     * animateTransform uses enterScale as the target of alphaScale and exitScale as the target of
     * contentScale while the window is dragged.
     */
    protected open val enterScale = 0.7f
    protected open val exitScale = 0.8f
    /**
     * Multiplied with fadeAlpha into the container alpha; animateTransform and fadeOut drive it
     * and showInternal resets it to 1.
     */
    private var alphaScale = 1f
    /**
     * Last overlap fraction applied by applyFadeAlpha.
     */
    private var fadeAlpha = 1f
    /**
     * Scale of pipView inside the frame; at 1 it fills the content area, below 1 applyContentScale
     * shrinks it with margins.
     */
    private var contentScale = 1f
    /**
     * The aspectRatio setter clamps every nonzero ratio into the range minRatio to maxRatio.
     */
    protected open val maxRatio: Float = 16f / 9f
    protected open val minRatio: Float = 9f / 16f
    /**
     * When false, onScaleBegin refuses the pinch so the window can only be moved.
     */
    open val scalable: Boolean = true
    /**
     * Subtracted from the display rect by computeScreenRect, so fitting and corner snapping keep
     * clear of these edges.
     */
    open val insets = Rect(0, 0, 0, 0)
    /**
     * 8 dp padding on each side kept between the window and the screen rect while the window is
     * below full scale.
     */
    private val inner = Rect(
        DisplayUtils.dpToPx(8, context),
        DisplayUtils.dpToPx(8, context),
        DisplayUtils.dpToPx(8, context),
        DisplayUtils.dpToPx(8, context)
    )
    /**
     * When true the window gets an overlay type; otherwise the LayoutParams default type is kept.
     */
    protected open val useOverlayWindow: Boolean = true

    /**
     * Placed after displaySize, inner and debugViews so that readDisplaySize and, in debug
     * layouts, hitRects work on initialized fields.
     */
    init {
        updateDisplayMetrics()
    }

    /** 윈도우 비율 */
    var aspectRatio = 0f
        set(value) {
            Logger2.error(TAG, "set aspectRatio : old - $field / new - $value")
            val oldRatio = field
            if (oldRatio == value) return
            if (value == 0f) {
                field = 0f
                return
            }
            val newRatio = value.coerceAtLeast(minRatio).coerceAtMost(maxRatio)
            field = newRatio
            if (isShowing) {
                applyAspectRatio(newRatio, oldRatio)
                onAspectRatioChanged(newRatio, oldRatio)
            } else {
                showInternal {
                    onAspectRatioChanged(newRatio, oldRatio)
                }
            }
            PipWindowHelper.refreshLayout(container)
        }

    /**
     * Called by hideWindow after the window is removed; removeWindow and the default fadeOut do
     * not call it.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Chooses the distance measure getSnapEdge uses to pick the nearest corner.
     */
    protected open val isPreferHorizontal: Boolean = false

    @VisibleForTesting
    open val debugLayout: Boolean get() = false

    /**
     * START and FINISH events fire only on a real change. The EntranceInfo holds currentFrame
     * itself, not a copy, so it reflects later moves.
     */
    var isEntering: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                onEntranceChanged(EntranceInfo(EntranceInfo.Direction.IN, EntranceInfo.Phase.START, currentFrame))
            } else {
                onEntranceChanged(EntranceInfo(EntranceInfo.Direction.IN, EntranceInfo.Phase.FINISH, currentFrame))
            }
        }
    /**
     * Same events as isEntering with direction OUT, driven by animateExit.
     */
    var isExiting: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                onEntranceChanged(EntranceInfo(EntranceInfo.Direction.OUT, EntranceInfo.Phase.START, currentFrame))
            } else {
                onEntranceChanged(EntranceInfo(EntranceInfo.Direction.OUT, EntranceInfo.Phase.FINISH, currentFrame))
            }
        }

    /**
     * The Rect is shifted in place, so the caller's object changes too. With the default flags
     * both translucent flags are set and no shift happens. showInternal consumes the value once
     * and clears it.
     */
    var entranceFrame: Rect? = null
        set(value) {
            // without translucent system bars the window origin lies below the status bar
            if (value != null && !hasFlag(FLAG_TRANSLUCENT_STATUS) && !hasFlag(FLAG_TRANSLUCENT_NAVIGATION)) {
                val statusBarHeight = statusBarHeight
                value.top -= statusBarHeight
                value.bottom -= statusBarHeight
            }
            field = value
        }

    /**
     * While true the window keeps the maximum size so the content can be resized inside it without
     * resizing the window, and syncLayoutParams then leaves width and height alone. changeState
     * sets it for a pinch and clears it on idle, and applyAspectRatio holds it during its
     * animation.
     */
    var isFullSize = false
        set(value) {
            if (field == value) return
            field = value
            val contentParams = contentLayout.layoutParams as FrameLayout.LayoutParams
            val windowParams = container.layoutParams as WindowManager.LayoutParams
            val windowDimensionsChanged = if (value) {
                val max = computeMaxSize()
                PipWindowHelper.updateSize(windowParams, max.x, max.y)
            } else {
                PipWindowHelper.updateSize(windowParams, currentFrame.width(), currentFrame.height())
            }
            // Content bounds follow currentFrame in both modes; layout is requested only when the
            // helper reports a change.
            if (PipWindowHelper.updateBoundsKeepMargin(contentParams, currentFrame)) {
                contentLayout.requestLayout()
            }
            // WindowManager only accepts updates for a view it holds, hence the isShowing check.
            if (windowDimensionsChanged && isShowing) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.updateViewLayout(container, windowParams)
            }
        }

    /**
     * Changed only through changeState, which also starts the transform animation and calls
     * onStateChanged.
     */
    @PipMarker
    var state = STATE_IDLE
        private set

    // animators
    private var moveAnimator: ValueAnimator? = null
    private var frameAnimator: ValueAnimator? = null
    private var transformAnimator: ValueAnimator? = null
    private var fadeAnimator: ValueAnimator? = null

    /**
     * Position of the frame between minimum and maximum size, from 0 to 1; applyFrame updates it
     * and onOrientationChanged uses it to size the window again.
     */
    var scaleBias = 0f
        private set

    /**
     * When set, replaces the 200 ms duration and default interpolator of animateMoveTo only.
     */
    protected open val animationSpec: Pair<Long, TimeInterpolator>? = null

    val isShowing: Boolean
        get() = container.parent != null

    val isFullScale: Boolean
        get() = scaleBias >= fullScaleThreshold

    /**
     * While true, applyAspectRatio, refit and animateExit do nothing.
     */
    private val isTransitioning: Boolean
        get() = isEntering || isExiting

    /**
     * Also used for the debug windows; hasFlag reads this getter, so an override changes the
     * entranceFrame shift too.
     */
    protected open val flags: Int
        get() = (FLAG_NOT_FOCUSABLE
                or FLAG_LAYOUT_NO_LIMITS
                or FLAG_WATCH_OUTSIDE_TOUCH
                or FLAG_HARDWARE_ACCELERATED
                or FLAG_TRANSLUCENT_STATUS
                or FLAG_TRANSLUCENT_NAVIGATION)

    /**
     * Four corner squares whose side is 15% of the shorter display side, 162 px on a 1080 by 1920
     * display; their left and top are chosen so each square ends at a display edge. Recomputed on
     * every read.
     */
    protected open val hitRects: List<Rect>
        get() {
            val hitRectSize = (min(getDisplayWidth(), getDisplayHeight()) * 0.15f).toInt()
            return listOf(
                Rect(0, 0, 0, 0).resize(hitRectSize, hitRectSize),
                Rect(0, getDisplayHeight() - hitRectSize, 0, 0).resize(hitRectSize, hitRectSize),
                Rect(getDisplayWidth() - hitRectSize, 0, 0, 0).resize(hitRectSize, hitRectSize),
                Rect(getDisplayWidth() - hitRectSize, getDisplayHeight() - hitRectSize, 0, 0).resize(hitRectSize, hitRectSize)
            )
        }

    /**
     * Rect(left, top, right, bottom) from minus one display size to twice it, so three display
     * widths and heights: a 1080 px wide display gives -1080 to 2160. Drags and snapped frames are
     * clamped into it, and computeMaxSize limits sizes to its width and height.
     */
    protected open val snapBounds: Rect
        get() = Rect(
            0 - getDisplayWidth(),
            0 - getDisplayHeight(),
            getDisplayWidth() * 2,
            getDisplayHeight() * 2
        )

    /**
     * Minimum-size frame offset by half the free width and height of the screen rect: with a 1080
     * px screen width and a 324 px minimum width, left is 378.
     */
    protected open val centeredFrame: Rect
        get() {
            val minSize = computeMinSize()
            val xpos = (computeScreenRect().width() - minSize.x) / 2
            val ypos = (computeScreenRect().height() - minSize.y) / 2
            return Rect(xpos, ypos, 0, 0).resize(minSize.x, minSize.y)
        }

    private val statusBarHeight: Int
        // status bar height, 25dp when the resource is missing
        get() {
            var height = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                height = context.resources.getDimensionPixelSize(resourceId)
            }
            if (height == 0) {
                height = DisplayUtils.dpToPx(25, context)
            }
            return height
        }

    /**
     * True only when every bit of flag is present in flags.
     */
    private fun hasFlag(flag: Int): Boolean = (flags and flag) == flag

    /**
     * Rebuilds the debug windows too, because hitRects depend on the display size.
     */
    private fun updateDisplayMetrics() {
        readDisplaySize(displaySize)
        if (debugLayout) {
            addDebugLayout()
        }
    }

    /**
     * Pushes currentFrame to the content and window layout params; WindowManager is updated only
     * when position or size differs and the window is attached. While isFullSize holds, only x and
     * y are written because the window stays at maximum size.
     */
    private fun syncLayoutParams() {
        val contentParams = contentLayout.layoutParams as FrameLayout.LayoutParams
        if (PipWindowHelper.updateBoundsKeepMargin(contentParams, currentFrame)) {
            contentLayout.requestLayout()
        }

        val windowParams = container.layoutParams as WindowManager.LayoutParams
        val frame = currentFrame
        if (windowParams.x != frame.left || windowParams.y != frame.top || windowParams.width != frame.width() || windowParams.height != frame.height()) {
            windowParams.x = frame.left
            windowParams.y = frame.top
            if (!isFullSize) {
                windowParams.width = frame.width()
                windowParams.height = frame.height()
            }
            if (isShowing) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.updateViewLayout(container, windowParams)
            }
        }

        // During an entrance or exit every sync sends an UPDATE event, so listeners see each
        // animation frame.
        if (isTransitioning) {
            val info = if (isEntering) {
                EntranceInfo(EntranceInfo.Direction.IN, EntranceInfo.Phase.UPDATE, currentFrame)
            } else {
                EntranceInfo(EntranceInfo.Direction.OUT, EntranceInfo.Phase.UPDATE, currentFrame)
            }
            onEntranceChanged(info)
        }
    }

    protected open fun onEntranceChanged(entranceInfo: EntranceInfo) {
    }

    /**
     * Default ratio is the current aspectRatio; a new Point is returned on each call, so callers
     * may modify it.
     */
    protected fun computeMinSize(ratio: Float = aspectRatio): Point {
        val minSize = Point()
        computeMinSizeForRatio(ratio, minSize)
        return minSize
    }

    /**
     * Starts from computeMaxSizeForRatio, then, where snapBounds has a non-negative width or
     * height, caps the matching side to it and passes the point to PipWindowHelper.fitAspectRatio
     * with those limits.
     */
    protected fun computeMaxSize(ratio: Float = aspectRatio): Point {
        val maxSize = Point()
        computeMaxSizeForRatio(ratio, maxSize)

        val limitedMax = Point(
            if (snapBounds.width() < 0) maxSize.x else min(maxSize.x, snapBounds.width()),
            if (snapBounds.height() < 0) maxSize.y else min(maxSize.y, snapBounds.height())
        )
        if (limitedMax != maxSize) {
            PipWindowHelper.fitAspectRatio(maxSize, maxX = limitedMax.x, maxY = limitedMax.y)
        }
        return maxSize
    }

    /**
     * The width is 50% of the shorter display side for ratios above 1 and 30% otherwise, and
     * height is width over ratio: on 1080 by 1920, 16/9 gives 540 by 303 and 9/16 gives 324 by
     * 576.
     */
    protected open fun computeMinSizeForRatio(ratio: Float, outPoint: Point) {
        val displayMin = min(getDisplayWidth(), getDisplayHeight())
        val scale = if (ratio > 1f) 0.5 else 0.3
        outPoint.x = (displayMin * scale).toInt()
        outPoint.y = (outPoint.x / ratio).toInt()
    }

    /**
     * On a portrait display a wide ratio takes the full width and others 60% of it, with height
     * from the ratio; on a landscape display a wide ratio takes 75% of the width and others 90% of
     * the height, with width from the ratio. For 1080 by 1920, 16/9 gives 1080 by 607 and 9/16
     * gives 648 by 1152; for 1920 by 1080, 16/9 gives 1440 by 810.
     */
    protected open fun computeMaxSizeForRatio(ratio: Float, outPoint: Point) {
        val displayWidth = getDisplayWidth()
        val displayHeight = getDisplayHeight()
        var width = displayWidth
        var height = 0
        if (displayWidth < displayHeight) {
            if (!(ratio > 1f)) {
                width = (displayWidth * 0.6).toInt()
            }
        } else if (!(ratio > 1f)) {
            height = (displayHeight * 0.9).toInt()
            width = 0
        } else {
            width = (displayWidth * 0.75).toInt()
        }
        // A positive width wins; otherwise width comes from height times ratio, and height is
        // derived from width whenever it was left at 0.
        outPoint.x = if (width > 0) width else (height * ratio).toInt()
        outPoint.y = if (height <= 0) (width / ratio).toInt() else height
    }

    /**
     * How many times wider the current frame is than the minimum width for ratio.
     */
    private fun computeScaleFactor(ratio: Float = aspectRatio): Float {
        return currentFrame.width().toFloat() / computeMinSize(ratio).x
    }

    /**
     * Keeps the window's scale across a ratio change: the new minimum size is multiplied by the
     * scale factor measured with the old ratio, then fitted between the new minimum and maximum. A
     * 540 px frame with a 540 px minimum at 16/9 has factor 1, so switching to 9/16 starts from
     * 324 by 576 on a 1080 by 1920 display.
     */
    private fun applyAspectRatio(ratio: Float, previousRatio: Float) {
        if (isTransitioning) return
        Logger2.debug(TAG, "applyAspectRatio: $ratio <- $previousRatio")
        val baseSize = PipWindowHelper.scalePointBy(computeMinSize(ratio), computeScaleFactor(previousRatio))
        val resolvedSize = PipWindowHelper.computeFitSize(baseSize, computeMinSize(), computeMaxSize())
        val screenBounds = computeScreenRect()
        val dx = currentFrame.centerX() - screenBounds.centerX()
        val dy = currentFrame.centerY() - screenBounds.centerY()
        // The bias is 0, 1 or 0.5 depending on whether the frame's centre lies before, after or on
        // the screen centre, and it is the anchor passed to resize.
        val xBias = when {
            dx < 0 -> 0f
            dx > 0 -> 1f
            else -> 0.5f
        }
        val yBias = when {
            dy < 0 -> 0f
            dy > 0 -> 1f
            else -> 0.5f
        }
        val resized = PipWindowHelper.copyRect(currentFrame).resize(resolvedSize.x, resolvedSize.y, xBias, yBias)
        val placed = PipWindowHelper.clampRect(fitInside(resized), snapBounds)
        // isFullSize keeps the window at maximum size during the 150 ms animation; onEnd clears
        // it, and because a cancelled animator also ends, a cancel clears it too.
        isFullSize = true
        animateFrame(placed, 150L, onEnd = {
            isFullSize = false
        })
    }

    /**
     * After a pinch that ended at or above the full-scale threshold, a window smaller than the
     * maximum is scaled straight to it; a return to idle then releases the frame animator and
     * animates to the snap position, if any.
     */
    protected open fun onStateChanged(newState: Int, oldState: Int) {
        if (oldState == STATE_PINCH && isFullScale) {
            val maxSize = computeMaxSize()
            if (currentFrame.width() < maxSize.x || currentFrame.height() < maxSize.y) {
                scaleToSize(maxSize.x, maxSize.y)
            }
        }
        if (newState == STATE_IDLE) {
            frameAnimator?.let { PipWindowHelper.releaseAnimator(it) }
            getSnapEdge()?.let { snap ->
                animateMoveTo(snap.x, snap.y)
            }
        }
    }

    /**
     * Open so subclasses can supply another size; it is called only from updateDisplayMetrics.
     */
    protected open fun readDisplaySize(displaySize: Point) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(displaySize)
    }

    /**
     * Repeated states are ignored. isFullSize is updated before the transform animation and before
     * onStateChanged, so the idle handling in onStateChanged already works with a window resized
     * back to currentFrame.
     */
    private fun changeState(newState: Int) {
        val oldState = state
        if (oldState == newState)
            return
        state = newState
        Logger2.debug(TAG, "state=" + getStateName(newState) + ", previousState=" + getStateName(oldState))

        if (newState == STATE_IDLE) {
            isFullSize = false
        } else if (newState == STATE_PINCH) {
            isFullSize = true
        }
        if (newState == STATE_MOVE) {
            animateTransform(true)
        } else {
            if (oldState == STATE_MOVE)
                animateTransform(false)
        }
        onStateChanged(newState, oldState)
    }

    /**
     * alpha is the fraction of the window overlapping the display; below 0.1 the window is hidden
     * with gone set, which reaches onHidden(true) and dismissListener.
     */
    protected open fun onDragFade(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
        applyFadeAlpha(alpha)
        if (alpha < FADE_FLOOR) {
            hideWindow(true)
        }
    }

    protected open fun onHidden(byFade: Boolean) {}

    protected fun getDisplayHeight() = displaySize.y
    protected fun getDisplayWidth() = displaySize.x
    protected fun computeScreenRect(): Rect = PipWindowHelper.shrinkRect(Rect(0, 0, getDisplayWidth(), getDisplayHeight()), insets)

    /**
     * 0 divided by 0 as a float is NaN, which fails the positive check in show(ratio), so this
     * overload only shows the window when aspectRatio was set earlier.
     */
    fun show() {
        show(0, 0)
    }

    /**
     * A height of 0 with a positive width gives infinity, which the aspectRatio setter clamps to
     * maxRatio.
     */
    fun show(width: Int, height: Int) {
        Logger2.error(TAG, "show : $width $height")
        show(width.toFloat() / height)
    }

    /**
     * A positive ratio is shown through the aspectRatio setter; any other value falls back to the
     * current aspectRatio.
     */
    fun show(ratio: Float) {
        Logger2.error(TAG, "show : ratio = $ratio")
        if (isShowing) {
            Logger2.error(TAG, "show : already shown")
            return
        }
        if (ratio > 0f) {
            aspectRatio = ratio
        } else {
            showInternal()
        }
    }

    /**
     * Needs a nonzero aspectRatio and a detached window. Without existing layout params, window
     * params are built from entranceFrame or the centred frame and the entrance runs; when
     * container already has params, they are reused and currentFrame is reapplied at once.
     */
    private fun showInternal(onReady: (() -> Unit)? = null) {
        if (aspectRatio == 0f) {
            Logger2.error(TAG, "showInternal : zero aspectRatio")
            return
        }
        if (isShowing) {
            Logger2.error(TAG, "showInternal : already shown")
            return
        }
        // Computed here but only used when no entranceFrame is given.
        val centerFrame = fitInside(centeredFrame)
        val wLayoutParams: ViewGroup.LayoutParams
        val hasLayoutParams: Boolean
        if (container.layoutParams != null) {
            wLayoutParams = container.layoutParams
            hasLayoutParams = true
        } else {
            currentFrame.set(entranceFrame ?: centerFrame)
            Logger2.error(TAG, "showInternal : entranceFrame - $entranceFrame")
            entranceFrame = null
            val wParams = WindowManager.LayoutParams()
            wLayoutParams = wParams
            wParams.flags = flags
            if (useOverlayWindow) {
                // Both types are system overlay window types, which need the draw-over-other-apps
                // permission.
                wParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    else WindowManager.LayoutParams.TYPE_PHONE
            }
            wParams.x = currentFrame.left
            wParams.y = currentFrame.top
            wParams.width = currentFrame.width()
            wParams.height = currentFrame.height()
            // Top-left gravity makes x and y the distance from the display's top-left corner,
            // matching currentFrame.
            wParams.gravity = Gravity.TOP or Gravity.START
            wParams.format = PixelFormat.TRANSPARENT
            hasLayoutParams = false
        }

        // Any failure of this reflection is ignored and the window is added without the flag.
        try {
            // hidden private flag 0x40 turns off the system move animation of the window
            val f: Field = wLayoutParams.javaClass.getField("privateFlags")
            val pf = f.get(wLayoutParams) as Int
            f.set(wLayoutParams, pf or 0x40)
        } catch (e: Exception) {
        }

        if (!isShowing) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // fadeOut leaves alphaScale at 0, so it is reset before the window becomes visible
            // again.
            applyAlphaScale(1f)
            windowManager.addView(container, wLayoutParams)
            Logger2.error(TAG, "`PipWindow` added to Window with $wLayoutParams")

            if (hasLayoutParams) {
                // Since the frame is unchanged, only the forced size branch of applyFrame runs,
                // re-sending onSizeChanged and recomputing scaleBias and scaleFactor.
                applyFrame(currentFrame, forceSizeUpdate = true)
                onReady?.invoke()
            } else {
                // The flag blocks applyAspectRatio, refit and animateExit until the delayed block
                // clears it.
                isEntering = true
                val ratio = aspectRatio
                container.postDelayed({
                    // Clearing the flag first is needed, since applyAspectRatio returns at once
                    // while an entrance is running.
                    isEntering = false
                    applyAspectRatio(ratio, ratio)
                    onReady?.invoke()
                }, showDelay)
            }
        }
    }

    /**
     * A change of top-left recomputes offset as the share of free space left of and above the
     * frame: with a 1080 px screen rect and a 400 px frame at left 340 that is 340 / 680 = 0.5,
     * and a frame at least as wide as the screen gives 0.5. Hooks run before currentFrame is
     * replaced, so currentFrame still holds the old frame while they run.
     */
    private fun applyFrame(newFrame: Rect, forceSizeUpdate: Boolean = false, trackOffset: Boolean = true) {
        if (newFrame.left != currentFrame.left || newFrame.top != currentFrame.top) {
            val newOffsetX = if (computeScreenRect().width() <= newFrame.width()) 0.5f
                else (newFrame.left - computeScreenRect().left).toFloat() / (computeScreenRect().width() - newFrame.width())
            val newOffsetY = if (computeScreenRect().height() <= newFrame.height()) 0.5f
                else (newFrame.top - computeScreenRect().top).toFloat() / (computeScreenRect().height() - newFrame.height())
            if (trackOffset) {
                offset.set(newOffsetX, newOffsetY)
            }
        }
        // Only a moved centre counts as a position change, so a resize around a fixed centre does
        // not call onPositionChanged. Any such move, animated or dragged, can reach onDragFade.
        if (newFrame.centerX() != currentFrame.centerX() || newFrame.centerY() != currentFrame.centerY()) {
            onPositionChanged(newFrame.left, newFrame.top, currentFrame.left, currentFrame.top)
            val oldArea = overlapBias(currentFrame)
            val newArea = overlapBias(newFrame)
            if (oldArea != newArea) {
                onDragFade(newArea)
            }
        }
        // With trackOffset false, as after rotation, scaleBias and scaleFactor keep the values the
        // new frame was built from.
        if (newFrame.width() != currentFrame.width() || newFrame.height() != currentFrame.height() || forceSizeUpdate) {
            if (trackOffset) {
                scaleBias = computeScaleBias(newFrame, byMinSize = false)
            }
            onSizeChanged(newFrame.width(), newFrame.height(), currentFrame.width(), currentFrame.height(), scaleBias)
            if (trackOffset) {
                scaleFactor = newFrame.width().toFloat() / computeMinSize().x
            }
        }
        currentFrame.set(newFrame)
        // syncLayoutParams must follow the assignment because it reads currentFrame.
        syncLayoutParams()
    }

    protected open fun onSizeChanged(newWidth: Int, newHeight: Int, lastWidth: Int, lastHeight: Int, @FloatRange(from = 0.0, to = 1.0) scaleBias: Float) {}
    protected open fun onPositionChanged(newX: Int, newY: Int, lastX: Int, lastY: Int) {}

    /**
     * Returns the share of rect inside bounds as measured by dimension(), or 0 when they do not
     * meet. Rect.intersect overwrites bounds with the intersection, so callers pass a fresh or
     * copied rect.
     */
    private fun overlapBias(rect: Rect, bounds: Rect = Rect(0, 0, getDisplayWidth(), getDisplayHeight())): Float {
        if (!bounds.intersect(rect)) return 0f
        return bounds.dimension().toFloat() / rect.dimension()
    }

    /**
     * Maps target between the minimum and maximum pointArea to 0..1, rounded up to hundredths:
     * with 90000, 900000 and a target of 500000, 410000 / 810000 is 0.506, giving 0.51. byMinSize
     * first fits the maximum into the screen rect; a non-positive range or progress gives 0.
     */
    private fun computeScaleBias(target: Rect = currentFrame, byMinSize: Boolean = true): Float {
        val minArea = PipWindowHelper.pointArea(computeMinSize())
        val maxSize = computeMaxSize()
        if (byMinSize) PipWindowHelper.fitAspectRatio(maxSize, maxX = computeScreenRect().width(), maxY = computeScreenRect().height())
        val range = PipWindowHelper.pointArea(maxSize) - minArea
        val progress = target.dimension() - minArea
        if (range > 0 && progress > 0) {
            return min(ceil((progress.toFloat() / range * 100f).toDouble()).toFloat() / 100f, 1f)
        }
        return 0f
    }

    /**
     * Refits the current frame between minimum and maximum size inside the padded screen rect and
     * clamps it to snapBounds, applying it without animation; nothing happens while hidden or
     * transitioning.
     */
    fun refit() {
        if (!isShowing || isTransitioning) return
        val newFrame = PipWindowHelper.clampRect(fitInside(PipWindowHelper.copyRect(currentFrame), computeMinSize(), computeMaxSize()), snapBounds)
        if (newFrame != currentFrame) {
            animateFrame(newFrame, 0L)
        }
    }

    /**
     * Debug windows go even when hidden; only a shown window triggers onHidden(gone) and then
     * dismissListener, after removal.
     */
    fun hideWindow(gone: Boolean = false) {
        if (debugLayout) {
            removeDebugLayout()
        }
        if (isShowing) {
            removeWindow()
            onHidden(gone)
            dismissListener?.invoke()
        }
    }

    /**
     * Releases all four animators, but only fadeAnimator is set back to null.
     */
    fun removeWindow() {
        if (!isShowing) return
        transformAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        frameAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        moveAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        fadeAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        fadeAnimator = null
        if (isShowing) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(container)
            Logger2.error(TAG, "`PipWindow` removed from Window")
        }
    }

    /**
     * Work is deferred to the next global layout and the listener removes itself first, so it runs
     * once per call; animators are released before onOrientationChanged rebuilds the frame.
     */
    fun onConfigurationChanged(newConfig: Configuration?) {
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                frameAnimator?.let { PipWindowHelper.releaseAnimator(it) }
                transformAnimator?.let { PipWindowHelper.releaseAnimator(it) }
                moveAnimator?.let { PipWindowHelper.releaseAnimator(it) }
                fadeAnimator?.let { PipWindowHelper.releaseAnimator(it) }
                onOrientationChanged()
            }
        })
    }

    /**
     * Returns the top-left the window should animate to, or null when it is already in place. The
     * snap area is the screen rect at full scale and the screen rect minus inner padding
     * otherwise.
     */
    private fun getSnapEdge(r: Rect = currentFrame): Point? {
        val snapRect = if (isFullScale) {
            computeScreenRect()
        } else {
            PipWindowHelper.shrinkRect(PipWindowHelper.copyRect(computeScreenRect()), inner)
        }
        // mostly off the display: push the window further out
        if (overlapBias(r) < CENTER_FRACTION) {
            // Overshoot doubles, so left -300 becomes -600, while overhanging the right or bottom
            // moves the frame fully past that edge; the falling overlap then lets onDragFade hide
            // the window.
            val display = Rect(0, 0, getDisplayWidth(), getDisplayHeight())
            var left = r.left
            if (left < display.left) {
                left += left - display.left
            } else if (r.right > display.right) {
                left = display.right
            }
            var top = r.top
            if (top < display.top) {
                top += top - display.top
            } else if (r.bottom > display.bottom) {
                top = display.bottom
            }
            return Point(left, top)
        }
        // A frame not wholly inside the snap area is first moved into it along each axis, keeping
        // its size.
        val rect = Rect(r)
        if (overlapBias(r, PipWindowHelper.copyRect(snapRect)) < 1f) {
            var left = r.left
            if (left < snapRect.left) {
                left = snapRect.left
            } else if (r.right > snapRect.right) {
                left -= r.right - snapRect.right
            }
            var top = r.top
            if (top < snapRect.top) {
                top = snapRect.top
            } else if (r.bottom > snapRect.bottom) {
                top -= r.bottom - snapRect.bottom
            }
            rect.offsetTo(left, top)
        }
        // The corner with the smallest distance wins; ties keep the earlier entry, in the order
        // top-left, bottom-left, top-right, bottom-right.
        var nearest: Pair<Rect, Int>? = null
        for (corner in hitRects) {
            val newHit = if (isPreferHorizontal)
                corner to PipWindowHelper.rectCenterDistance(corner, rect)
            else
                corner to PipWindowHelper.overlapDistance(corner, rect)
            if (nearest == null || newHit.second < nearest.second) {
                nearest = newHit
            }
        }
        // An Int.MAX_VALUE distance counts as no match. A match centres a frame of the same size
        // on that corner square and clamps it into the snap area.
        val targetRect = nearest?.takeIf { it.second != Int.MAX_VALUE }?.first
        if (targetRect != null) {
            return PipWindowHelper.topLeftCorner(PipWindowHelper.clampRect(PipWindowHelper.copyRect(targetRect).resize(rect.width(), rect.height(), 0.5f, 0.5f), snapRect))
        }
        // Without a corner, the moved position is returned, or null if nothing moved.
        if (rect.left == r.left && rect.top == r.top) {
            return null
        }
        return Point(rect.left, rect.top)
    }

    /**
     * Runs after the ratio animation starts when shown, or once the window is ready after a show.
     */
    protected open fun onAspectRatioChanged(newRatio: Float, oldRatio: Float) {}

    /**
     * Only attached views are removed; the list itself is cleared by addDebugLayout.
     */
    private fun removeDebugLayout() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        for (cur in debugViews) {
            if (cur.parent != null) {
                windowManager.removeView(cur)
            }
        }
    }

    /**
     * Below 1 the content shrinks by the amount the minimum-size frame would lose, whatever the
     * current size: with scaleFactor 1, a 600 by 338 frame at 0.8 gives 480 by 270 with 60 and 34
     * px margins, and at scaleFactor 2 a 1200 px width still loses only 120 px. At 1 or more the
     * view returns to MATCH_PARENT (-1) with no margins.
     */
    private fun applyContentScale(scale: Float) {
        if (this.contentScale == scale) return
        this.contentScale = scale
        val contentParams = pipView.layoutParams as FrameLayout.LayoutParams
        val hW: Int
        val vH: Int
        val newH: Int
        val newV: Int
        if (scale < 1f) {
            val xW: Int = (currentFrame.width() / scaleFactor).toInt()
            val xH: Int = (currentFrame.height() / scaleFactor).toInt()
            hW = currentFrame.width() - (xW - (xW * scale).toInt())
            vH = currentFrame.height() - (xH - (xH * scale).toInt())
            newH = (currentFrame.width() - hW) / 2
            newV = (currentFrame.height() - vH) / 2
        } else {
            hW = -1
            newH = 0
            vH = -1
            newV = 0
        }

        if (PipWindowHelper.updateMarginsAndSize(contentParams, newH, newV, hW, vH)) {
            pipView.requestLayout()
        }
    }

    /**
     * Runs 200 ms from the current alphaScale and contentScale, so a reversal midway starts from
     * where the last one stopped. Moving targets enterScale and exitScale; otherwise both return
     * to 1.
     */
    protected open fun animateTransform(isMove: Boolean) {
        val newX = if (isMove) enterScale else 1f
        val newY = if (isMove) exitScale else 1f

        transformAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        val alpha = alphaScale
        val content = contentScale
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L)
        animator.addUpdateListener {
            val ratio = it.animatedValue as Float
            applyAlphaScale(PipWindowHelper.lerp(alpha, newX, ratio))
            applyContentScale(PipWindowHelper.lerp(content, newY, ratio))
        }
        animator.start()
        this.transformAnimator = animator
    }

    /**
     * Display metrics are read again first, then the size is placed at scaleBias between the new
     * minimum and maximum and the position at offset within the new screen rect: a 0.5 bias
     * between 540 by 303 and 1080 by 607 gives 810 by 455.
     */
    private fun onOrientationChanged() {
        Logger2.debug(TAG, "onOrientationChanged: scaleFactor=$scaleFactor, offset=$offset")
        updateDisplayMetrics()
        val minSize = computeMinSize()
        val maxSize = computeMaxSize()
        minSize.x += ((maxSize.x - minSize.x) * scaleBias).toInt()
        minSize.y += ((maxSize.y - minSize.y) * scaleBias).toInt()

        val newFrame = PipWindowHelper.copyRect(currentFrame).resize(minSize.x, minSize.y, 0.5f, 0.5f)
        newFrame.offsetTo(
            computeScreenRect().left + ((computeScreenRect().width() - minSize.x) * offset.x).toInt(),
            computeScreenRect().top + ((computeScreenRect().height() - minSize.y) * offset.y).toInt()
        )
        // trackOffset false keeps offset and scaleBias for the next rotation instead of deriving
        // them from the fitted frame.
        applyFrame(fitInside(newFrame), forceSizeUpdate = true, trackOffset = false)
        // Clearing isFullSize afterwards brings the window size back in line with the new frame
        // when a pinch was running.
        isFullSize = false
    }

    /**
     * Each step calls moveTo, which goes through animateFrame with zero duration, so every step
     * also releases any running frame animation.
     */
    protected fun animateMoveTo(finalX: Int, finalY: Int) {
        val oldX = currentFrame.left
        val oldY = currentFrame.top
        moveAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        val moveAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L)
        val spec = animationSpec
        if (spec != null) {
            moveAnimator.duration = spec.first
            moveAnimator.interpolator = spec.second
        }
        moveAnimator.addUpdateListener {
            val ratio = it.animatedValue as Float
            moveTo(PipWindowHelper.lerpInt(oldX, finalX, ratio), PipWindowHelper.lerpInt(oldY, finalY, ratio))
        }
        moveAnimator.start()
        this.moveAnimator = moveAnimator
    }

    /**
     * Keeps the size and applies the new top-left without animation.
     */
    protected fun moveTo(finalX: Int, finalY: Int) {
        val moveFrame = PipWindowHelper.copyRect(currentFrame)
        moveFrame.offsetTo(finalX, finalY)
        animateFrame(moveFrame, 0L)
    }

    @JvmOverloads
    protected fun scaleToSize(newWidth: Int, newHeight: Int, onlyBounds: Boolean = false) {
        val newSize = fitInside(PipWindowHelper.copyRect(currentFrame).resize(newWidth, newHeight, 0.5f, 0.5f), computeMinSize(), computeMaxSize(), 0.5f, 0.5f)
        if (currentFrame == newSize && !onlyBounds) return
        animateFrame(newSize, 0L)
    }

    /**
     * With a duration of 0 or less the frame is applied at once and onEnd is not invoked.
     * Otherwise each step interpolates from a copy of the start frame to frame.
     */
    fun animateFrame(frame: Rect, duration: Long, forceSizeUpdate: Boolean = false, onEnd: (() -> Unit)? = null) {
        frameAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        if (duration <= 0L) {
            applyFrame(frame, forceSizeUpdate)
            return
        }
        val old = PipWindowHelper.copyRect(currentFrame)
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration)
        animator.addUpdateListener {
            val ratio = it.animatedValue as Float
            val partialFrame = Rect(
                PipWindowHelper.lerpInt(old.left, frame.left, ratio),
                PipWindowHelper.lerpInt(old.top, frame.top, ratio),
                PipWindowHelper.lerpInt(old.right, frame.right, ratio),
                PipWindowHelper.lerpInt(old.bottom, frame.bottom, ratio))
            applyFrame(partialFrame, forceSizeUpdate)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // A cancel jumps to the target frame; Android then still calls onAnimationEnd, so
            // onEnd runs after a cancel as well.
            override fun onAnimationCancel(animation: Animator?) {
                applyFrame(frame, forceSizeUpdate)
            }

            override fun onAnimationEnd(animation: Animator?) {
                onEnd?.invoke()
            }
        })
        animator.start()
        frameAnimator = animator
    }

    /**
     * Runs the OUT entrance sequence: START, an UPDATE per frame through syncLayoutParams, FINISH
     * when the animation ends. The window stays attached.
     */
    fun animateExit(rect: Rect) {
        if (isTransitioning) return
        isExiting = true
        animateFrame(rect, animationDuration, false) {
            isExiting = false
        }
    }

    /**
     * Without animation the window is removed at once. Either way [onEnd] removes it, by default
     * without calling onHidden or dismissListener.
     */
    fun fadeOut(animation: Boolean, onEnd: () -> Unit = { removeWindow() }) {
        // The animation runs from the current alphaScale to 0 over 200 ms, and showInternal resets
        // it on the next show.
        if (!isShowing) return
        if (!animation) {
            onEnd()
            return
        }
        fadeAnimator?.let { PipWindowHelper.releaseAnimator(it) }
        val animator = ValueAnimator.ofFloat(alphaScale, 0f).setDuration(200L)
        animator.addUpdateListener {
            applyAlphaScale(it.animatedValue as Float)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                onEnd()
            }
        })
        animator.start()
        fadeAnimator = animator
    }

    /**
     * Ignored while isFullSize holds. Between 0.1 and 0.9 the floor is subtracted, so 0.5 gives
     * 0.4 times alphaScale; at 0.9 or above, or at 0.1 or below, the value is used as is.
     */
    private fun applyFadeAlpha(alpha: Float) {
        if (isFullSize) return
        if (fadeAlpha == alpha) return
        fadeAlpha = alpha

        if (alpha < 0.9f && alpha > FADE_FLOOR) {
            container.alpha = alphaScale * (alpha - FADE_FLOOR)
        } else {
            container.alpha = alphaScale * alpha
        }
    }

    /**
     * Container alpha is fadeAlpha times alphaScale, so either factor alone can dim the window.
     */
    private fun applyAlphaScale(alpha: Float) {
        if (this.alphaScale == alpha) return
        this.alphaScale = alpha
        container.alpha = fadeAlpha * alpha
    }

    /**
     * One translucent window per hit rect, using the same flags as the main window, so the snap
     * corners can be seen.
     */
    private fun addDebugLayout() {
        removeDebugLayout()
        debugViews.clear()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        for (cur in hitRects) {
            val debugView = View(context)
            debugView.setBackgroundColor(0xAAFFFFFF.toInt())
            debugViews.add(debugView)
            val lp = WindowManager.LayoutParams()
            lp.flags = flags
            lp.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) 2038 else 2002
            lp.x = cur.left
            lp.y = cur.top
            lp.width = cur.width()
            lp.height = cur.height()
            lp.gravity = Gravity.TOP or Gravity.START
            lp.format = PixelFormat.TRANSPARENT
            windowManager.addView(debugView, lp)
        }
    }

    /**
     * The padding is chosen from r's own scale bias, so a frame at full scale is fitted to the
     * whole screen rect. Default Points of 0 and biases of 0 are passed on to layoutRect as they
     * are.
     */
    private fun fitInside(
        r: Rect,
        minSize: Point = Point(),
        maxSize: Point = Point(),
        @FloatRange(from = 0.0, to = 1.0) biasX: Float = 0f,
        @FloatRange(from = 0.0, to = 1.0) biasY: Float = 0f
    ): Rect {
        val scaleBias = computeScaleBias(r)
        return PipWindowHelper.layoutRect(r, withInnerPadding(computeScreenRect(), scaleBias), minSize, maxSize, biasX, biasY)
    }

    /**
     * At full scale r itself is returned, not a copy; otherwise a padded copy.
     */
    private fun withInnerPadding(r: Rect, scaleBias: Float = this.scaleBias): Rect {
        return if (scaleBias >= fullScaleThreshold) {
            r
        } else {
            PipWindowHelper.shrinkRect(PipWindowHelper.copyRect(r), inner)
        }
    }

    /**
     * windowPosition is the live currentFrame object, so a listener that needs a snapshot must
     * copy it.
     */
    data class EntranceInfo(
        val direction: Direction,
        val state: Phase,
        val windowPosition: Rect
    ) {
        enum class Direction {
            IN,
            OUT
        }

        enum class Phase {
            START,
            UPDATE,
            FINISH
        }
    }

    /**
     * When interceptListener is set, its result decides interception; without it the FrameLayout
     * default applies.
     */
    private class PipContainerLayout(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        var interceptListener: ((MotionEvent) -> Boolean)? = null

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            return interceptListener?.invoke(ev) ?: super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * baseWidth and baseHeight hold the frame size at pinch start; 0 marks a refused pinch that
     * onScale ignores.
     */
    private inner class GestureHandler : TouchGestureDetector.GestureListener {
        private var baseWidth: Int = 0
        private var baseHeight: Int = 0

        /**
         * Every drag step requests MOVE, which only acts on the first step; the frame keeps its
         * size and is clamped into snapBounds.
         */
        override fun onDrag(event: MotionEvent, dx: Int, dy: Int) {
            changeState(STATE_MOVE)
            val newLeft = currentFrame.left + dx
            val newTop = currentFrame.top + dy
            val newFrame = PipWindowHelper.copyRect(currentFrame)
            newFrame.offsetTo(newLeft, newTop)
            val movedFrame = PipWindowHelper.clampRect(newFrame, snapBounds)
            moveTo(movedFrame.left, movedFrame.top)
        }

        override fun onDragEnd(event: MotionEvent) {
            changeState(STATE_IDLE)
        }

        /**
         * Returning false makes ScaleGestureDetector keep its factor measured from the pinch
         * start, matching the multiplication by the base size: 540 by 303 at 1.5 gives 810 by 454.
         */
        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            if (baseWidth != 0 && baseHeight != 0 && detector != null) {
                val factor = detector.scaleFactor
                val newWidth = (baseWidth * factor).toInt()
                val newHeight = (factor * baseHeight).toInt()
                scaleToSize(newWidth, newHeight)
            }
            return false
        }

        /**
         * Returning false tells the detector to ignore the rest of the gesture.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
            if (!scalable) {
                baseWidth = 0
                baseHeight = 0
                return false
            }
            baseWidth = currentFrame.width()
            baseHeight = currentFrame.height()
            changeState(STATE_PINCH)
            return true
        }

        /**
         * Returning to idle may grow the window to maximum size and then snaps it.
         */
        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            changeState(STATE_IDLE)
        }
    }
}
