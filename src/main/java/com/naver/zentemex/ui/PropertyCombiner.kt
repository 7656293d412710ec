package com.naver.zentemex.ui

import com.naver.zentemex.utils.Cancellable

/**
 * Fires onChange whenever either value changes, pairing the new value with the other's current
 * value; reading property.value assumes it has been set. The returned subscription cancels both.
 */
inline fun <T, R> CallbackObservableValue<T>.combineSubscribe(property: CallbackObservableValue<R>,
                                                              crossinline onChange: (Pair<T, R>) -> Unit): Cancellable {
    val first = observe {
        onChange(it to property.value)
    }
    val second = property.observe {
        onChange(this.value to it)
    }
    return Cancellable { first.cancel(); second.cancel() }
}

inline fun combineSubscribeAll(properties: Array<out CallbackObservableValue<Any?>>,
                               crossinline onChange: (List<Any?>) -> Unit) {
    // Every property change emits a full snapshot of all properties, in the array's order.
    properties.forEach { p ->
        p.observe {
            // Values that have not been set yet are reported as null
            val values = properties.mapIndexed { _, cop ->
                if (cop.hasValue) cop.value else null
            }
            onChange(values)
        }
    }
}

object PropertyCombiner {
    fun <T, R> combineSubscribe(first: CallbackObservableValue<T>, second: CallbackObservableValue<R>,
                                onChange: (Pair<T, R>) -> Unit) = first.combineSubscribe(second, onChange)
}
