package com.naver.zentemex.utils

import android.graphics.Point
import android.view.View
import android.view.ViewGroup

internal object RelativeOffsetFn : Function2<View, View, Point?> {

    /**
     * Returns v2's position minus v1's, or null when the views share no common parent.
     */
    override fun invoke(v1: View, v2: View): Point? {
        // --- 1. Find the Least Common Parent (LCP)
        val lcp: ViewGroup? = v1.leastCommonParent(v2)
        // --- 2. If a common parent is found, compute both offsets and subtract them
        return lcp?.let { commonParent ->
            val deltaPoint = Point()
            // Calculate the coordinates of View 1 relative to the LCP
            v1.computeOffset(commonParent, deltaPoint)
            // Copied out because the same Point is reused for the second view.
            val x1 = deltaPoint.x
            val y1 = deltaPoint.y

            // Calculate the coordinates of View 2 relative to the LCP
            v2.computeOffset(commonParent, deltaPoint)
            val x2 = deltaPoint.x
            val y2 = deltaPoint.y
            // For example, v1 at (10, 20) and v2 at (30, 50) inside the parent give (20, 30).
            deltaPoint.set(
                x2 - x1,  // Subtract the X-coordinate of View 1 from the X-coordinate of View 2
                y2 - y1   // Subtract the Y-coordinate of View 1 from the Y-coordinate of View 2
            )
            deltaPoint
        }
    }
}
