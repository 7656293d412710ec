/*
 * An observable string property that logs each new position reason after assignment, but only when
 * the reason changed, is non-empty, and Logger2 reports logging as enabled.
 */
package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger2
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PositionReasonObserver(
    private val initialReason: Any?,
    initialValue: String
) : ObservableProperty<String>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        if (oldValue != newValue && newValue.isNotEmpty() && Logger2.isEnabled()) {
            Logger2.d("AsyncPlayer", "updatePosition: reason=$newValue")
        }
    }
}
