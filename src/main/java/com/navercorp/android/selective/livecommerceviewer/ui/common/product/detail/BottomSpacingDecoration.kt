/*
 * Item decoration that gives every item of the attached RecyclerView, the last one included, the
 * same bottom offset from the constructor and changes no other side.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(
    private val bottomSpacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = bottomSpacing
    }
}
