/*
 * Runs a stored callback repeatedly on an RxJava interval: schedule stores the callback and
 * replaces any live subscription, restart subscribes again with the stored callback, and cancel
 * disposes the subscription but keeps the callback for a later restart.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Reusable timer that repeatedly runs the last scheduled [action] every [debounceTimeMs],
 * starting after [initialDelayMs].
 */
class DelayedAction(
    private val debounceTimeMs: Long,
    private val initialDelayMs: Long = 0L,
) {
    private var subscription: Disposable? = null
    private var action: (() -> Unit)? = null

    fun schedule(action: (() -> Unit)?) {
        if (action == null) return
        // Disposing first keeps at most one interval running per instance.
        if (subscription?.isDisposed == false) {
            cancel()
        }
        this.action = action
        this.subscription = Observable.interval(
            initialDelayMs,
            debounceTimeMs,
            TimeUnit.MILLISECONDS
        )
            .subscribe { action.invoke() }
    }

    fun restart() {
        schedule(this.action)
    }

    fun cancel() {
        subscription?.dispose()
    }
}
