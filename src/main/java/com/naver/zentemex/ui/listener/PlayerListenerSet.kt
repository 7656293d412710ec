/*
 * Holds player listeners in a copy-on-write set, so duplicates are ignored and a listener may be
 * added or removed during a dispatch without disturbing it. It also wraps type codes into
 * PlayerEvent objects sent to each listener's onPlayerEvent.
 */
package com.naver.zentemex.ui.listener

import android.view.View
import java.util.concurrent.CopyOnWriteArraySet

class PlayerListenerSet : CopyOnWriteArraySet<PlayerListener>() {

    fun forEachListener(block: (listener: PlayerListener) -> Unit) {
        forEach(block)
    }

    fun notifyEvent(view: View, type: Int, payload: Any? = null) {
        dispatchEvent(PlayerEvent(view, type, payload))
    }

    fun dispatchEvent(event: PlayerEvent) {
        forEachListener { it.onPlayerEvent(event) }
    }

    /**
     * These overrides only delegate to the superclass and change no behavior.
     */
    override fun contains(listener: PlayerListener): Boolean {
        return super.contains(listener)
    }

    override val size: Int
        get() = super.size

    override fun remove(listener: PlayerListener): Boolean {
        return super.remove(listener)
    }
}
