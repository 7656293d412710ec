/*
 * Adapts PipController's hooks to overridable getters. Each open getter defaults to the
 * controller's own value through super, and a final override routes the controller's hook through
 * that getter. As a result, subclasses change behaviour by overriding the getters only.
 */
package com.naver.zentemex.ui.pip

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import com.naver.zentemex.ui.ZenteMexView

/**
 * A [PipController] whose subclasses shape the window through plain getters: sizes, screen
 * margins, snap corners, scales, animation and callbacks. Each defaults to the [PipWindow]
 * behaviour.
 */
abstract class PipLayoutBase(context: Context, playerView: ZenteMexView) : PipController(context, playerView) {

    /** The display size and density the sizes are computed from. */
    val width: Int get() = getDisplayWidth()
    val height: Int get() = getDisplayHeight()
    /**
     * Pixels per dp of the current display.
     */
    val density: Float get() = context.resources.displayMetrics.density

    /** The window width over the min width for the current ratio; above 1 once enlarged. */
    val scale: Float get() = currentFrame.width().toFloat() / computeMinSize().x

    /** The screen less [getBounds], in which the window is placed and snapped. */
    val anchorRect: Rect get() = computeScreenRect()

    /** The largest window for the aspect ratio [scale]. */
    open fun calculateSize(scale: Float, outPoint: Point) = super.computeMaxSizeForRatio(scale, outPoint)

    /** The smallest window for the aspect ratio [scale]. */
    open fun calculateBounds(scale: Float, outPoint: Point) = super.computeMinSizeForRatio(scale, outPoint)

    /**
     * Final, so the controller always reaches calculateSize. The default calls super directly,
     * which avoids looping back through this override.
     */
    final override fun computeMaxSizeForRatio(ratio: Float, outPoint: Point) = calculateSize(ratio, outPoint)

    /**
     * Same routing for the smallest size; calculateBounds receives the aspect ratio, not a scale
     * factor.
     */
    final override fun computeMinSizeForRatio(ratio: Float, outPoint: Point) = calculateBounds(ratio, outPoint)

    /** The window size for the current aspect ratio. */
    fun getScaledPoint(): Point = computeMinSize()

    /** The frame of the first show. */
    open fun getDefaultRect(): Rect = super.centeredFrame

    /**
     * An override of any of these getters must read super's value, not the controller property.
     * The property calls back into the getter, so getDefaultRect reading centeredFrame would
     * recurse without end.
     */
    final override val centeredFrame: Rect get() = getDefaultRect()

    open fun getSnapRects(): List<Rect> = super.hitRects

    final override val hitRects: List<Rect> get() = getSnapRects()

    /** The margins kept from each screen edge. */
    open fun getBounds(): Rect = super.insets

    final override val insets: Rect get() = getBounds()

    /** The window alpha while it is dragged. */
    open fun getMinScale(): Float = super.enterScale

    final override val enterScale: Float get() = getMinScale()

    /** The scale bias from which the window counts as full scale. */
    open fun getMaxScale(): Float = super.fullScaleThreshold

    final override val fullScaleThreshold: Float get() = getMaxScale()

    /** The duration and interpolator of the snap animation; null keeps the default. */
    open fun getDurationInterpolator(): Pair<Long, TimeInterpolator>? = super.animationSpec

    final override val animationSpec: Pair<Long, TimeInterpolator>? get() = getDurationInterpolator()

    /** [state] and [previous] are [PipWindow.STATE_IDLE], [PipWindow.STATE_MOVE] or [PipWindow.STATE_PINCH]. */
    open fun onPipStateChanged(state: Int, previous: Int) = super.onStateChanged(state, previous)

    /**
     * The states pass through in the same order.
     */
    final override fun onStateChanged(newState: Int, oldState: Int) = onPipStateChanged(newState, oldState)

    /** [scale] is the scale bias of the new size, from 0 at the min size to 1 at the max. */
    open fun onScaleChanged(previousWidth: Int, previousHeight: Int, width: Int, height: Int, scale: Float) =
        super.onSizeChanged(width, height, previousWidth, previousHeight, scale)

    /**
     * The arguments are reordered: the controller passes the new size first, while onScaleChanged
     * takes the previous size first. For example, a resize from 400x225 to 600x338 calls
     * onScaleChanged(400, 225, 600, 338, bias), and the default reorders them back.
     */
    final override fun onSizeChanged(newWidth: Int, newHeight: Int, lastWidth: Int, lastHeight: Int, scaleBias: Float) =
        onScaleChanged(lastWidth, lastHeight, newWidth, newHeight, scaleBias)
}
