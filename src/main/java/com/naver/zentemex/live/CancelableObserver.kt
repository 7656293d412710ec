/*
 * Wraps a live observer so that status updates and errors stop being forwarded once cancel is
 * called. The atomic flag makes a cancel from another thread visible to the thread delivering
 * updates.
 */
package com.naver.zentemex.live

import com.naver.zentemex.utils.Cancellable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A subscription to a [LiveProvider]: passes statuses and errors on to [observer] until it is
 * cancelled.
 */
internal class CancelableObserver(private val observer: LiveProvider.Observer) : LiveProvider.Observer, Cancellable {
    /**
     * Once set, the flag is never cleared, so cancelling is final.
     */
    val canceled = AtomicBoolean(false)

    override fun onLiveStatusUpdated(liveStatus: LiveStatus, extra: Any?) {
        if (!canceled.get()) observer.onLiveStatusUpdated(liveStatus, extra)
    }

    override fun onError(e: Throwable) {
        if (!canceled.get()) observer.onError(e)
    }

    override fun cancel() {
        canceled.set(true)
    }
}
