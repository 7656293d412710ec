/*
 * Observable delegate that reacts to each assignment by mirroring the new Boolean into the
 * layout's lockEnabled and passing it to propagateDisallowIntercept on the layout's parent. Both
 * values are cast to Boolean, so a non-Boolean value throws.
 */
package com.naver.zentemex.ui.render

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ZoomEnabledProperty(
    private val captured: Any?,
    initialValue: Any?,
    private val layout: HoverZoomLayout
) : ObservableProperty<Any?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        val newState = newValue as Boolean
        val oldState = oldValue as Boolean

        // Writes lockEnabled only when it is null or differs from the new state; without a
        // uiContext the safe-call write does nothing.
        layout.uiContext?.lockEnabled?.value.let {
            if (it == null || it != newState) {
                layout.uiContext?.lockEnabled?.value = newState
            }
        }
        layout.parent?.let { layout.propagateDisallowIntercept(it, newState) }
    }
}
