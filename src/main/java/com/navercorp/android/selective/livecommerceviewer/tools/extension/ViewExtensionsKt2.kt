package com.navercorp.android.selective.livecommerceviewer.tools.extension

import android.graphics.Rect
import android.view.View

/**
 * point가 view 내부에 있는지 반환
 * width와 height가 모두 0일 때는 true를 반환
 */
fun View.isPointInside(x: Int, y: Int): Boolean {
    // Check if both dimensions are 0, and return true if they are
    if (width == 0 && height == 0) return true
    // getHitRect gives bounds in the parent's coordinates, so x and y must be in the parent's
    // coordinate space.
    val bounds = Rect()
    getHitRect(bounds)
    return bounds.contains(x, y)
}
