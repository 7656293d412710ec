/*
 * Groups Cancellable handles in a copy-on-write set so they can be cancelled together; cancel
 * leaves the handles registered, while cancelAll also empties the set.
 */
package com.naver.zentemex.utils

import java.util.concurrent.CopyOnWriteArraySet

class CancelableSet : Cancellable {

    private val subscriptions = CopyOnWriteArraySet<Cancellable>()

    constructor()

    /**
     * Returns false when the same handle is already held, because the set keeps no duplicates.
     */
    fun addCancelable(cancelable: Cancellable) = subscriptions.add(cancelable)

    override fun cancel() {
        subscriptions.forEach {
            it.cancel()
        }
    }

    fun cancelAll() {
        subscriptions.forEach {
            it.cancel()
        }
        subscriptions.clear()
    }

    fun attach(cancelable: Cancellable) {
        addCancelable(cancelable)
    }

    constructor(vararg cancelables: Cancellable) {
        subscriptions.addAll(cancelables.toList())
    }

    constructor(cancelables: Collection<Cancellable>) {
        subscriptions.addAll(cancelables)
    }
}
