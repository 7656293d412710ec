/*
 * Insets the first adapter item of the highlight list by 16 dp on the left and leaves every other
 * item flush.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view.highlight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.android.selective.livecommerceviewer.tools.extension.dpToPx

class HighlightItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == 0) {
            outRect.left = 16.dpToPx
        } else {
            // Set explicitly so every other item ends with zero left offset, including a view
            // whose adapter position is NO_POSITION (-1).
            outRect.left = 0
        }
    }
}
