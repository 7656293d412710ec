/*
 * Boolean property delegate that calls the owner's sendCommand with 2 and trackTitles[2] only on a
 * change from false to true. Disabling, or setting the same value again, sends nothing.
 */
package com.naver.zentemex.player

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SendCommandOnEnableObserver(
    thisRef: Any?,
    initialValue: Boolean,
    private val owner: ExoPlayerAdapter

) : ObservableProperty<Boolean>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue != newValue && newValue) {
            owner.sendCommand(2, owner.trackTitles[2])
        }
    }
}
