/*
 * Holds a value and pushes every assignment to subscribed lambdas through an ObservableProperty
 * delegate. subscribe registers a listener, can call it at once with the current value, and
 * returns a Subscription that removes it on cancel. The copy-on-write listener set lets listeners
 * unsubscribe while they are being notified.
 */
package com.naver.zentemex.utils

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

open class ObservableValue<T>(
    initialValue: T,
    private val notifyOnSubscribe: Boolean = true
) {
    private val listeners = CopyOnWriteArraySet<(T) -> Unit>()
    var isNotifying = false

    open var value: T by ObservableDelegate(initialValue)

    open fun get(): T = value

    open fun set(value: T) {
        this.value = value
    }

    open fun subscribe(notify: Boolean = notifyOnSubscribe, onChange: (T) -> Unit): Cancellable {
        // A lambda already in the set is not added again, and the call then returns noOp instead
        // of a second Subscription.
        val subscription = if (listeners.add(onChange)) {
            Subscription(this, onChange)
        } else {
            noOp
        }
        if (notify) {
            isNotifying = true
            onChange(value)
        }
        return subscription
    }

    open fun unsubscribe(onChange: (T) -> Unit) {
        listeners.remove(onChange)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    private inner class ObservableDelegate(initialValue: T) :
        ObservableProperty<T>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: T,
            newValue: T
        ) {
            // Runs after every assignment, even one that repeats the old value, and passes only
            // the new value.
            if (listeners.isNotEmpty()) {
                isNotifying = true
                listeners.forEach {
                    it(newValue)
                }
            }
        }
    }

    private class Subscription<T>(observable: ObservableValue<T>, val onChange: (T) -> Unit) : Cancellable {
        /**
         * The observable is held weakly so an outstanding Subscription does not keep it reachable;
         * the AtomicBoolean makes unsubscribe happen at most once across threads.
         */
        val observableRef = WeakReference(observable)
        val cancelled = AtomicBoolean(false)

        override fun cancel() {
            if (!cancelled.getAndSet(true)) {
                observableRef.get()?.unsubscribe(onChange)
            }
        }
    }

    companion object {
        fun <T> create(value: T, notifyOnSubscribe: Boolean = true): ObservableValue<T> =
            ObservableValue(value, notifyOnSubscribe)
    }
}
