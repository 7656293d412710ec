package com.naver.zentemex.ui

import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.utils.ObservableValue

@Suppress("UNUSED")
class CallbackObservableValue<T>(value: T, private val notifyOnChange: Boolean = true) : ObservableValue<T>(value, notifyOnChange) {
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
    fun observe(notifyNow: Boolean = notifyOnChange, onChanged: (T) -> Unit): Cancellable {
        val observe = subscribe(notifyNow, onChanged)
        changeCallback?.invoke(observe)

        return observe
    }

    /** False once [clear] has run, until a value is set again. */
    var hasValue = true
        private set

    override var value: T
        get() = super.value
        set(value) {
            hasValue = true
            super.value = value
        }

    val currentValue: T
        get() = value

    /** The value, or null while it is unset. */
    val valueOrNull: T?
        get() = if (hasValue) value else null

    /** Observes without passing the subscription to [changeCallback], so the holder cannot cancel it. */
    fun observeForever(onChange: (T) -> Unit): Cancellable = subscribe(notifyOnChange, onChange)

    /** Sets the value only when it differs, so observers hear of real changes only. */
    fun update(value: T) {
        if (this.value != value) this.value = value
    }

    /** Drops every observer and marks the value as unset. */
    fun clear() {
        removeAllListeners()
        hasValue = false
    }
}
