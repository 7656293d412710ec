/*
 * Acts as a one-shot listener that sets the DeferredViewInflater's windowAttached flag when the
 * anchor attaches, then hands off to a DetachedWindowListener that clears the flag on detach.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View

import androidx.core.view.ViewCompat

class AttachedWindowListener(
    private val anchor: View,
    private val inflater: DeferredViewInflater
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removes itself first so later attach events on the anchor do not register extra detach
        // listeners.
        anchor.removeOnAttachStateChangeListener(this)
        inflater.windowAttached = true

        // Rechecks the attach state so the flag is reset to false if the view is not attached at
        // this point.
        if (ViewCompat.isAttachedToWindow(v)) {
            v.addOnAttachStateChangeListener(DetachedWindowListener(v, inflater))
        } else {
            inflater.windowAttached = false
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
