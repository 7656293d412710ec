package com.naver.zentemex.ui.extensions

import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF

import androidx.annotation.FloatRange

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Rect 객체를 copy하여 신규 생성한다.
 */
fun Rect.copy(
    left: Int = this.left,
    top: Int = this.top,
    right: Int = this.right,
    bottom: Int = this.bottom
) = Rect(left, top, right, bottom)

/**
 * RectF 객체를 copy하여 신규 생성한다.
 */
fun RectF.copy(
    left: Float = this.left,
    top: Float = this.top,
    right: Float = this.right,
    bottom: Float = this.bottom
) = RectF(left, top, right, bottom)

/**
 * Rect 객체의 면적을 구한다.
 */
fun RectF.dimension(): Float = this.width() * this.height()

/**
 * Rect 객체의 면적을 구한다.
 */
fun Rect.dimension(): Int = this.width() * this.height()

/**
 * Rect 객체가 점유하는 공간의 중심점과 타겟 Rect의 공간의 중심점의 거리를 구한다.
 */
fun RectF.distanceTo(r: RectF): Float = distance(centerX(), centerY(), r.centerX(), r.centerY())

/**
 * Rect 객체가 점유하는 공간의 중심점과 타겟 Rect 공간의 중심점의 거리를 구한다.
 */
fun Rect.distanceTo(r: Rect): Int = distance(centerX(), centerY(), r.centerX(), r.centerY())

/**
 * 현재 Rect 객체와 인자로 받은 Rect 객체가 겹쳐졌는지 체크한다.
 */
fun Rect.isOverlapped(r: Rect): Boolean =
    left < r.right && r.left < right &&
            top < r.bottom && r.top < bottom

/**
 * 현재 Rect 객체와 인자로 받은 Rect 객체와의 겹쳐진 비율을 체크한다. 값은 면적이 좁은 Rect객체를 기준으로 Overlap면적을 통해 매번한다.
 */
fun RectF.overlapBias(rect: RectF): Float {
    // Both inputs are copied into shared scratch rects because intersect() overwrites its
    // receiver, so this and rect are left unchanged. The shared scratch state means calls must not
    // run concurrently.
    scratchRectA.set(this)
    scratchRectB.set(rect)
    // p is the larger rect and q the smaller one, so the ratio is taken against the smaller area.
    // Equal areas pick rect as p.
    val (p, q) = if (scratchRectA.dimension() > scratchRectB.dimension())
        scratchRectA to scratchRectB
    else
        scratchRectB to scratchRectA
    // intersect() leaves p as the overlap area only when the rects overlap; rects that merely
    // touch edges return false and give 0.
    return if (p.intersect(q).not()) {
        0f
    } else {
        // Overlap area over the smaller area, in 0..1. Example: 10x10 and 4x4 fully inside gives
        // 16/16 = 1. A zero-area smaller rect divides by zero.
        p.dimension() / q.dimension()
    }
}

/**현재 Rect 객체와 인자로 받은 Rect 객체와의 겹쳐진 비율을 체크한다. 값은 면적이 좁은 Rect객체를 기준으로 Overlap면적을 통해 매번한다.
 *
 */
fun Rect.overlapBias(rect: Rect): Float =
    RectF(this).overlapBias(RectF(rect))

/**
 * Shared by every overlapBias call so no RectF is allocated on each call.
 */
private val scratchRectA = RectF()

private val scratchRectB = RectF()

/** 현재 Rect를 인자로 받은 비율만큼 중심점을 기준으로 확대/축소한다.
 *
 */
fun RectF.resize(scale: Float) = resize(width() * scale, height() * scale, 0.5f, 0.5f)

/**
 * Rect에 설정된 사각형 영역을 {scale}에 설정된 배율만큼 사각형 중심점을 기준으로 조정한다.
 *
 * @param scale 크기 조정 비율.
 */
fun Rect.resize(scale: Float) = resize((width() * scale).toInt(), (height() * scale).toInt(), 0.5f, 0.5f)

/**
 * Rect에 설정된 사각형 영역을 ({newWidth},{newHeight})에 설정된 폭으로 조정한다. 조정기준점은 {fx}, {fy} 좌표를 의미한다. 원복일 경우 {fx},
 * {fy} 좌표는 (1,1)이 기준이 되며 0,0 일 경우 left, top이 그대로 왼쪽 위쪽으로 이동된 형태가 된다. 예를 들어 {fx: 0f, fy: 0f}
 * 일 경우 Rect의 오른쪽 아래만 확장된다. 0.5,0.5 일 경우 사각형 중심점이 기준이 된다.
 *
 * @param newWidth 조정 후 사각형의 폭,
 * @param newHeight 조정 후 사각형의 높이.
 * @param fx 기준점 x 값. 0 ~ 1 값 넣을 것.
 * @param fy 기준점 y 값. 0 ~ 1 값 넣을 것.
 */
fun Rect.resize(newWidth: Int, newHeight: Int, @FloatRange(from = 0.0, to = 1.0) fx: Float = 0f, @FloatRange(from = 0.0, to = 1.0) fy: Float = 0f) = apply {
    // Growth is split between sides by fx: fx=0.5, width 10 to 20 moves left by 5 and right by 5.
    // Each side is truncated separately, so odd growth can lose a pixel.
    val dw = newWidth - width()
    left -= (dw * fx).toInt()
    right += (dw * (1.0f - fx)).toInt()

    val dh = newHeight - height()
    top -= (dh * fy).toInt()
    bottom += (dh * (1.0f - fy)).toInt()
}

/**
 * RectF에 설정된 사각형 영역을 ({newWidth},{newHeight})에 설정된 폭으로 조정한다. 조정기준점은 {fx}, {fy} 좌표를 의미한다. 원복일 경우 {fx},
 * {fy} 좌표는 (1,1)이 기준이 되며 0,0 일 경우 left, top이 그대로 왼쪽 위쪽으로 이동된 형태가 된다. 예를 들어 {fx: 0f,
 * fy: 0f} 일 경우 오른쪽 아래만 확장된다. 0.5,0.5 일 경우 사각형 중심점이 기준이 된다.
 *
 * @param newWidth 조정 후 사각형의 폭,
 * @param newHeight 조정 후 사각형의 높이.
 * @param fx 기준점 x 값. 0 ~ 1 값 넣을 것.
 * @param fy 기준점 y 값. 0 ~ 1 값 넣을 것.
 */
fun RectF.resize(
    newWidth: Float,
    newHeight: Float,
    @FloatRange(from = 0.0, to = 1.0) fx: Float = 0f,
    @FloatRange(from = 0.0, to = 1.0) fy: Float = 0f
) = apply {
    // Same split as the Rect version without truncation: fx=0.25, width 10 to 18 moves left by 2
    // and right by 6.
    var dw = newWidth - width()
    left -= (dw * fx)
    right += (dw * (1.0f - fx))
    val dh = newHeight - height()
    top -= (dh * fy)
    bottom += (dh * (1.0f - fy))
}

/**
 * 0f..1f maps to 0..255; 0.5f becomes 127 after truncation.
 */
fun Int.withAlpha(alpha: Float): Int = withAlpha((alpha * 255).toInt())

fun Int.withAlpha(alpha: Int): Int =
    Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))

/**두 점 간의 거리를 계산한다.
 *
 */fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
    sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()

/**두 점 간의 거리를 계산한다.
 *
 */fun distance(x1: Int, y1: Int, x2: Int, y2: Int) =
    sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toInt()

/**
 * Takes origin plus size instead of the edges RectF expects.
 */
fun rectFromSize(
    x: Float, y: Float,
    width: Float, height: Float
) = RectF(x, y, x + width, y + height)
