/*
 * Turns off the list's own vertical scrolling while keeping LinearLayoutManager's vertical layout.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.product.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list whose own scrolling is turned off, so it does not fight its scrolling parent.
 */
class NonScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    /**
     * RecyclerView checks this before handling a vertical drag or fling, so returning false leaves
     * those gestures to the views around it.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
