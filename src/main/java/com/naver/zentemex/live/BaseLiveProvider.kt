/*
 * Tracks a live status and broadcasts it to subscribers, while subclasses supply the actual status
 * source through the onStart, onPause, onResume and onStop hooks. An atomic flag keeps start and
 * stop from running twice in a row, and start immediately calls pause or resume according to the
 * paused property. Resume republishes the cached status before calling onResume, so observers
 * resynchronize after a pause. Stop pauses first if needed, then clears the cached status and
 * extra.
 */
package com.naver.zentemex.live

import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.Cancellable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live status publisher
 */
abstract class BaseLiveProvider : LiveProvider {
    private val TAG: String = javaClass.simpleName

    private val started = AtomicBoolean(false)
    private val observers = CopyOnWriteArraySet<CancelableObserver>()

    protected var currentStatus: LiveStatus? = null
    protected var currentExtra: Any? = null


    //************************************************************
    // 라이브 중지 상태 관리
    //************************************************************

    override var paused: Boolean = false
        set(value) {
            // Setting the same value is a no-op, so this setter never fires the pause or resume
            // hooks twice in a row.
            if (field == value) {
                return
            }
            field = value
            // Before start or after stop, only the flag is stored, and start later reads it to
            // choose between pause and resume.
            if (started.get()) {
                if (value) {
                    pause()
                } else {
                    resume()
                }
            }
        }

    protected open fun onPause() {}

    fun pause() {
        Logger2.e(TAG, "pause")
        onPause()
    }

    protected open fun onResume() {}

    fun resume() {
        Logger2.e(TAG, "resume")
        // Filtering is off here, so observers receive the cached status again even though it
        // hasn't changed.
        publish()
        onResume()
    }


    //************************************************************
    // 라이브 시작/중지 관리
    //************************************************************

    protected abstract fun onStart(media: Media)

    override fun start(media: Media) {
        // getAndSet makes a repeated start a no-op until stop resets the flag.
        if (started.getAndSet(true)) {
            return
        }

        Logger2.e(TAG, "start")
        onStart(media)

        if (paused) {
            pause()
        } else {
            resume()
        }
    }

    protected open fun onStop(playbackFinished: Boolean) {
    }

    override fun stop(playbackFinished: Boolean) {
        if (!started.getAndSet(false)) {
            return
        }

        // A paused provider already ran pause, so this guarantees that onPause precedes onStop
        // exactly once.
        if (!paused) {
            pause()
        }
        Logger2.e(TAG, "stop")
        onStop(playbackFinished)
        currentStatus = null
        currentExtra = null
    }

    //**************************************************
    // 라이브 상태를 구독한다.
    //**************************************************

    override fun subscribe(observer: LiveProvider.Observer): Cancellable {
        val wrap = CancelableObserver(observer)
        observers += wrap

        // A new subscriber immediately receives the last published status, if there is one.
        currentStatus?.let { status ->
            wrap.onLiveStatusUpdated(status, currentExtra)
        }
        return wrap
    }

    //**************************************************
    // 라이브 상태를 발행한다. (구독자에 알린다)
    //**************************************************

    @JvmOverloads
    protected fun publish(status: LiveStatus, extra: Any? = null, filtering: Boolean = true) {
        // Example: publishing the same status with a null extra twice in a row notifies observers
        // once, and filtering = false forces the second delivery.
        if (filtering && currentStatus == status && currentExtra == extra) {
            return
        }
        currentStatus = status
        currentExtra = extra
        Logger2.d(TAG, "live-status=$status, extra=$extra")

        // Wrappers whose canceled flag is set are dropped before delivery, so they receive nothing
        // further.
        observers.filterTo(mutableListOf()) {
            it.canceled.get()
        }.let {
            observers.removeAll(it)
        }

        observers.forEach {
            it.onLiveStatusUpdated(status, extra)
        }
    }

    protected fun publish() {
        val status = currentStatus ?: return
        publish(status, currentExtra, false)
    }

    protected fun publishError(e: Throwable) {
        observers.filterTo(mutableListOf()) {
            it.canceled.get()
        }.let {
            observers.removeAll(it)
        }

        observers.forEach {
            it.onError(e)
        }
    }
}
