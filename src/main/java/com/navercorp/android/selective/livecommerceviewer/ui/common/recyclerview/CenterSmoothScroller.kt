/*
 * Smooth scroller for a RecyclerView that moves the target view so its center lines up with the
 * center of the visible box.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller (context: Context): LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int, viewEnd: Int, boxStart: Int,
        boxEnd: Int, snapPreference: Int
    ): Int {
        // Box center minus view center, ignoring snapPreference; e.g. box 0..1000 and view
        // 100..300 give 500 - 200 = 300.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }

}
