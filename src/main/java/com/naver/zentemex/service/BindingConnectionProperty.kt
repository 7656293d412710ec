/*
 * Observable Boolean delegate that invokes the connection's onSuccess only when the value flips
 * from false to true, so re-setting true or setting false does nothing.
 */
package com.naver.zentemex.service

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BindingConnectionProperty(
    initalValue: Boolean,
    private val connection: PlaybackService.BindingConnection
) : ObservableProperty<Boolean>(initalValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Boolean, value: Boolean) {
        if (oldValue != value && value) {
            connection.onSuccess?.invoke()
        }
    }
}
