/*
 * Cancelling removes one observer from a subscription list, holding both only weakly so this
 * handle keeps neither alive.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.Focus.Observer

import com.naver.zentemex.utils.Cancellable
import java.lang.ref.WeakReference

class SubscriptionHandle(subscriptions: MutableList<Observer>, observer: Observer) : Cancellable {
    private val subscriptions = WeakReference(subscriptions)
    private val observer = WeakReference(observer)
    @Override
    override fun cancel() {
        // Returns early once the observer is collected or cleared, so a second cancel does
        // nothing.
        val observer = observer.get() ?: return
        val subscriptions = subscriptions.get()
        subscriptions?.remove(observer)
        this.observer.clear()
        this.subscriptions.clear()
    }

}
