/*
 * Inflates a layout off the main thread with AsyncLayoutInflater, adds the result to the given
 * parent, and holds queued work until the inflation has finished and the parent is attached to a
 * window. The attach-state listeners keep windowAttached current: AttachedWindowListener sets it
 * on attach, and DetachedWindowListener clears it on detach.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.ViewCompat

class DeferredViewInflater {
    /**
     * Holds blocks from runWhenReady; they run in order and are then cleared, and this happens
     * only inside the inflation callback when isReady holds.
     */
    private val pendingActions = mutableListOf<() -> Unit>()
    /**
     * Set once the inflated view has been added to its parent.
     */
    private var attached = false
    internal var windowAttached = false

    fun inflate(
        @LayoutRes resId: Int,
        view: ViewGroup?,
        listener: ((View) -> Unit)? = null
    ) {
        view?.run {
            if (ViewCompat.isAttachedToWindow(this)) {
                windowAttached = true
                if (ViewCompat.isAttachedToWindow(this)) {
                    addOnAttachStateChangeListener(DetachedWindowListener(this, this@DeferredViewInflater))
                } else {
                    windowAttached = false
                }
            } else {
                addOnAttachStateChangeListener(AttachedWindowListener(this, this@DeferredViewInflater))
            }
        }

        // A null parent registers no listener and inflates nothing, so any queued blocks stay
        // pending.
        val viewContext = view?.context ?: return
        AsyncLayoutInflater(viewContext).inflate(resId, view) { inflatedView, _, parent ->
            parent?.addView(inflatedView)
            attached = true
            // If the window is not attached at this moment, neither the listener nor the queued
            // blocks run here.
            if (isReady()) {
                listener?.invoke(inflatedView)
                pendingActions.forEach { it() }
                pendingActions.clear()
            }
        }
    }

    fun runWhenReady(block: () -> Unit) {
        if (isReady()) block()
        else pendingActions.add(block)
    }

    /**
     * Requires both flags; for example, attached=true with windowAttached=false still queues
     * blocks.
     */
    private fun isReady(): Boolean {
        return attached && windowAttached
    }
}
