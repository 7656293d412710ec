package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import android.view.View

/**
 * Supplies a new, empty list of views.
 */
internal object EmptyViewListProvider : () -> MutableList<View> {

    override fun invoke(): MutableList<View> {
        // A new list is built on every call, so callers never share one instance.
        return ArrayList()
    }
}
