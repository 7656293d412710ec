/*
 * Repeats a callback on the main thread from an RxJava interval timer. The one Disposable is the
 * only state, so start and stop can be called in any order and any number of times.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.polling

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** Runs [action] on the main thread every [interval] ms after [delay] ms, between [start] and [stop]. */
class PollingJob(
    val interval: Long,
    private val delay: Long,
    private val action: () -> Unit,
) {
    private var subscription: Disposable? = null

    /** Starting a running job does nothing, so its timing is not reset. */
    fun start() {
        if (subscription?.isDisposed == false) return
        // Ticks first after delay, then every interval: delay 0 with interval 5000 fires at 0 s, 5
        // s and 10 s.
        subscription = Observable.interval(delay, interval, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action() }
    }

    fun stop() {
        subscription?.dispose()
        subscription = null
    }
}
