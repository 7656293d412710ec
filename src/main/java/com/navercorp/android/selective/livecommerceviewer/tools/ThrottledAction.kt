package com.navercorp.android.selective.livecommerceviewer.tools

import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Executes a repeating [action] at a fixed [periodMs] interval and can be cancelled at any time.
 */
class ThrottledAction(
    val periodMs: Long,
    private val initialDelayMs: Long = 0L,
    private val action: () -> Unit,
) {
    private var subscription: Disposable? = null

    fun start() {
        // Calling start() while it is already running does nothing, so the period is not reset.
        if (subscription?.isDisposed == false) {
            return
        }
        subscription = Observable.interval(initialDelayMs, periodMs, TimeUnit.MILLISECONDS)
            .subscribe { action.invoke() }
    }

    fun isStopped(): Boolean {
        // True before the first start() as well as after stop().
        return subscription?.isDisposed ?: true
    }

    fun stop() {
        subscription?.dispose()
    }
}
