/*
 * Geometry and layout-parameter helpers for a floating window: each internal function forwards to
 * a private implementation. Sizes are fitted to min and max limits while keeping their aspect
 * ratio. placeRect chains that fitting, a resize and a clamp that moves the rect inside a bound.
 * Distance helpers measure between rect centers. The layout-param setters write only when a value
 * differs and report whether they wrote. Most helpers change the Point or Rect they receive and
 * return that same object, so callers that need the old value should copy it first with copyRect.
 */
package com.naver.zentemex.ui.pip

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.ui.extensions.resize
import kotlin.math.pow
import kotlin.math.sqrt

internal object PipWindowHelper {

/**
 * Ratio 0 gives start and 1 gives end; ratios outside 0..1 extrapolate, e.g. lerp(10, 20, 0.25) =
 * 12.5.
 */
internal fun lerp(start: Float, end: Float, ratio: Float): Float =
    lerpFloat(start, end, ratio)

internal fun lerpInt(start: Int, end: Int, ratio: Float): Int = lerpIntValue(start, end, ratio)

private fun containsButNotEqual(lp: WindowManager.LayoutParams, pos: Rect): Boolean {
    val rect = Rect(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height)
    return rect.contains(pos) && rect != pos
}

internal fun cancelTouchEvent(view: View) = dispatchCancelTouch(view)

/**
 * The size point is changed in place and returned; a limit of 0 in minSize or maxSize leaves that
 * side unbounded.
 */
internal fun computeFitSize(size: Point, minSize: Point, maxSize: Point): Point =
    fitSizeToBounds(size, minSize, maxSize)

private fun describeParams(params: WindowManager.LayoutParams): String =
    "${params.x},${params.y} ${params.width}x${params.height}"

internal fun copyRect(rect: Rect): Rect = cloneRect(rect)

internal fun pointArea(point: Point): Int = area(point)

/**
 * The result is truncated to Int; for centers (0, 0) and (3, 4) it is 5.
 */
internal fun rectCenterDistance(rect1: Rect, rect2: Rect): Int =
    centerDistance(rect1, rect2)

internal fun layoutRect(
    rect: Rect,
    bound: Rect,
    minSize: Point,
    maxSize: Point,
    fitToWindow: Float,
    starting: Float
): Rect = placeRect(rect, bound, minSize, maxSize, fitToWindow, starting)

internal fun topLeftCorner(rect: Rect): Point = topLeft(rect)

internal fun refreshLayout(view: View) = view.requestLayout()

internal fun clampRect(pos: Rect, bounds: Rect): Rect = clampRectInto(pos, bounds)

/**
 * Returns Int.MAX_VALUE for rects that do not overlap, so any overlapping pair compares as closer.
 */
internal fun overlapDistance(rect1: Rect, rect2: Rect): Int =
    centerDistanceIfOverlap(rect1, rect2)

internal fun shrinkRect(frame: Rect, padding: Rect): Rect = applyPadding(frame, padding)

internal fun releaseAnimator(animator: ValueAnimator) = cancelAnimator(animator)

internal fun scalePointBy(point: Point, scale: Float): Point = scalePoint(point, scale)

internal fun updateSize(lp: WindowManager.LayoutParams, width: Int, height: Int): Boolean =
    setSizeIfChanged(lp, width, height)

internal fun updateMarginsAndSize(
    lp: FrameLayout.LayoutParams,
    leftMargin: Int,
    topMargin: Int,
    width: Int,
    height: Int
): Boolean = setMarginsAndSizeIfChanged(lp, leftMargin, topMargin, width, height)

internal fun updateBoundsKeepMargin(lp: FrameLayout.LayoutParams, pos: Rect): Boolean =
    updateSizeKeepMargin(lp, pos)

private fun lerpFloat(start: Float, end: Float, ratio: Float): Float {
    return start + (end - start) * ratio
}

/**
 * The scaled difference is truncated toward zero before it is added: 0 to 10 at 0.35 gives 3, and
 * 10 to 0 at 0.35 gives 10 + (-3) = 7.
 */
private fun lerpIntValue(start: Int, end: Int, ratio: Float): Int {
    return start + ((end - start) * ratio).toInt()
}

@SuppressLint("Recycle")
private fun dispatchCancelTouch(view: View) {
    Logger2.error("PipWindow", "cancelTouchEvent")
    // The event is built as ACTION_CANCEL at (0, 0) with an event time 100 ms after its down time,
    // then dispatched to the view.
    val downEvent = MotionEvent.obtain(
        SystemClock.uptimeMillis(),
        SystemClock.uptimeMillis() + 100,
        MotionEvent.ACTION_CANCEL,
        0f,
        0f,
        0
    )
    // The event is recycled right after dispatch, so the view must not keep a reference to it.
    view.dispatchTouchEvent(downEvent)
    downEvent.recycle()
}

// Scales the point keeping its aspect ratio so that it lies within the given limits; a limit of 0 is ignored.
internal fun fitAspectRatio(value: Point, minX: Int = 0, minY: Int = 0, maxX: Int = 0, maxY: Int = 0): Point {
    var dw = value.x
    var dh = value.y
    // The ratio comes from the incoming size, so every later step keeps the original aspect ratio
    // even after earlier steps truncate.
    val ratio = value.x.toFloat() / value.y
    if (minX > 0 && minX > dw) {
        dw = minX
        dh = (dw / ratio).toInt()
    }
    if (minY > 0 && minY > dh) {
        dh = minY
        dw = (dh * ratio).toInt()
    }
    // The max checks run after the min checks, so a max wins when the two conflict: 100x50 with
    // minX 300 becomes 300x150, then maxY 100 makes it 200x100.
    if (maxX > 0 && dw > maxX) {
        dw = maxX
        dh = (dw / ratio).toInt()
    }
    if (maxY > 0 && dh > maxY) {
        dh = maxY
        dw = (dh * ratio).toInt()
    }
    value.x = dw
    value.y = dh
    return value
}

private fun cloneRect(rect: Rect): Rect = Rect(rect)

private fun placeRect(
    rect: Rect,
    bound: Rect,
    minSize: Point = Point(),
    maxSize: Point = Point(),
    @FloatRange(from = 0.0, to = 1.0) fitToWindow: Float = 0f,
    @FloatRange(from = 0.0, to = 1.0) starting: Float = 0f
): Rect {
    // Fit to the min/max size first, then to the size of the bound
    val size = fitAspectRatio(
        fitSizeToBounds(
            Point(rect.width(), rect.height()),
            minSize,
            maxSize
        ),
        maxX = bound.width(),
        maxY = bound.height()
    )
    rect.resize(size.x, size.y, fitToWindow, starting)
    return clampRectInto(rect, bound)
}

private fun describeRect(rect: Rect): String =
    "${rect.left},${rect.top} ${widthOf(rect)}x${heightOf(rect)}"

private fun fitSizeToBounds(size: Point, minSize: Point, maxSize: Point): Point =
    fitAspectRatio(size, minSize.x, minSize.y, maxSize.x, maxSize.y)

private fun area(point: Point): Int {
    return point.x * point.y
}

private fun centerDistance(rect1: Rect, rect2: Rect): Int {
    return distance(centerPoint(rect1), centerPoint(rect2))
}

private fun distance(point1: Point, point2: Point): Int {
    val dx = (point1.x - point2.x).toDouble()
    val dy = (point1.y - point2.y).toDouble()
    return sqrt(dx.pow(2.0) + dy.pow(2.0)).toInt()
}

private fun centerPoint(rect: Rect): Point = Point(rect.centerX(), rect.centerY())

private fun topLeft(rect: Rect): Point = Point(rect.left, rect.top)

private fun widthOf(rect: Rect): Long = rect.right.toLong() - rect.left

private fun heightOf(rect: Rect): Long = rect.bottom.toLong() - rect.top

// Moves the rect inside the bounds; when it overflows both sides of an axis, the smaller shift is taken.
private fun clampRectInto(pos: Rect, bounds: Rect): Rect {
    var dx = 0
    var dy = 0

    // Example: bounds 0..100 and pos -30..120 give dx 30 against a right overflow of 20, so dx
    // becomes -20 and pos becomes -50..100; on a tie the right or bottom edge is aligned.
    if (pos.left < bounds.left && pos.right > bounds.right) {
        dx = bounds.left - pos.left
        if (dx >= pos.right - bounds.right) {
            dx = bounds.right - pos.right
        }
    } else if (pos.left < bounds.left) {
        dx = bounds.left - pos.left
    } else if (pos.right > bounds.right) {
        dx = bounds.right - pos.right
    }

    if (pos.top < bounds.top && pos.bottom > bounds.bottom) {
        dy = bounds.top - pos.top
        if (dy >= pos.bottom - bounds.bottom) {
            dy = bounds.bottom - pos.bottom
        }
    } else if (pos.top < bounds.top) {
        dy = bounds.top - pos.top
    } else if (pos.bottom > bounds.bottom) {
        dy = bounds.bottom - pos.bottom
    }

    pos.offset(dx, dy)
    return pos
}

private fun centerDistanceIfOverlap(rect1: Rect, rect2: Rect): Int {
    return if (intersects(rect1, rect2)) {
        centerDistance(rect1, rect2)
    } else {
        Int.MAX_VALUE
    }
}

/**
 * The comparisons are strict, so rects that only share an edge do not count as intersecting.
 */
private fun intersects(rect1: Rect, rect2: Rect): Boolean =
    rect1.left < rect2.right && rect2.left < rect1.right &&
            rect1.top < rect2.bottom && rect2.top < rect1.bottom

/**
 * The frame is changed in place; padding larger than the frame leaves it with a negative width or
 * height.
 */
private fun applyPadding(frame: Rect, padding: Rect): Rect {
    frame.left += padding.left
    frame.top += padding.top
    frame.right -= padding.right
    frame.bottom -= padding.bottom
    return frame
}

private fun cancelAnimator(animator: ValueAnimator) {
    // cancel() runs while listeners are still attached, so they get the cancel and end callbacks
    // before being removed.
    animator.cancel()
    animator.removeAllListeners()
    animator.removeAllUpdateListeners()
}

/**
 * Each coordinate is truncated, e.g. (101, 51) scaled by 0.5 becomes (50, 25).
 */
private fun scalePoint(point: Point, scale: Float): Point {
    point.x = (point.x * scale).toInt()
    point.y = (point.y * scale).toInt()
    return point
}

private fun setSizeIfChanged(
    lp: WindowManager.LayoutParams,
    width: Int,
    height: Int
): Boolean {
    // Nothing is written when both values match, so false means the params are untouched.
    if (lp.width == width && lp.height == height) return false
    lp.width = width
    lp.height = height
    return true
}

private fun setMarginsAndSizeIfChanged(
    lp: FrameLayout.LayoutParams,
    leftMargin: Int,
    topMargin: Int,
    width: Int,
    height: Int
): Boolean {
    // Returns true only after writing, which happens when at least one of the four values differs.
    if (lp.leftMargin == leftMargin && lp.topMargin == topMargin &&
        lp.width == width && lp.height == height
    ) return false
    lp.leftMargin = leftMargin
    lp.topMargin = topMargin
    lp.width = width
    lp.height = height
    return true
}

private fun setBoundsIfChanged(lp: FrameLayout.LayoutParams, pos: Rect): Boolean {
    return setMarginsAndSizeIfChanged(
        lp,
        pos.left,
        pos.top,
        pos.width(),
        pos.height()
    )
}

/**
 * The current margins are passed back unchanged, so only the width and height can change.
 */
private fun updateSizeKeepMargin(lp: FrameLayout.LayoutParams, pos: Rect): Boolean {
    return setMarginsAndSizeIfChanged(
        lp,
        lp.leftMargin,
        lp.topMargin,
        pos.width(),
        pos.height()
    )
}
}
