/*
 * Returns v2's position minus v1's position in window coordinates as a Point, so v1 at (10, 20)
 * and v2 at (50, 80) give (40, 60).
 */
package com.naver.zentemex.utils

import android.graphics.Point
import android.view.View

internal object WindowOffsetFn : Function2<View, View, Point> {

    override fun invoke(v1: View, v2: View): Point {
        val out = currentThreadOffset()
        v2.getLocationInWindow(out)

        // v2's coordinates are copied out here because the same array is then reused for v1.
        val v2Offset = out[0] to out[1]

        v1.getLocationInWindow(out)

        val dx = v2Offset.first - out[0]
        val dy = v2Offset.second - out[1]
        return Point(dx, dy)
    }
}
