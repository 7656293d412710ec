package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View

/**
 * Acts as a one-shot listener that clears the inflater's windowAttached flag when the anchor
 * detaches and removes itself, so it fires at most once.
 */
class DetachedWindowListener(
    private val anchor: View,
    private val inflater: DeferredViewInflater
) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        anchor.removeOnAttachStateChangeListener(this)
        inflater.windowAttached = false
    }

    override fun onViewAttachedToWindow(v: View) = Unit
}
