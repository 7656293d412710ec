package com.naver.zentemex.ui

import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.utils.ObservableValue

@Suppress("UNUSED")
class CallbackObservableValue<T>(value: T, notifyOnChange: Boolean = true) : ObservableValue<T>(value, notifyOnChange) {
    companion object {
        fun <T> create(value: T, notifyOnChange: Boolean = true) = CallbackObservableValue(value, notifyOnChange)
    }

    /**
     * Invoked on every observe call with the new subscription, so the holder can track or cancel
     * it.
     */
    var changeCallback: ((Cancellable) -> Unit)? = null

    /**
     * The base subscription is created first, so with notifyNow the initial value may be delivered
     * before changeCallback runs.
     */
    override fun observe(notifyNow: Boolean, onChange: (T) -> Unit): Cancellable {
        val observe = super.observe(notifyNow, onChange)
        changeCallback?.invoke(observe)

        return observe
    }
}
