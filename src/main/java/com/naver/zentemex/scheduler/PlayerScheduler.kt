/*
 * Runs blocks on a dedicated player HandlerThread, on the main thread, on an io pool or after a
 * delay, and returns Disposable or Cancellable handles where a block can be cancelled. Handlers
 * and Rx schedulers share the player and main loopers, so both paths reach the same threads. runOn
 * runs a block inline when the caller is already on the target looper and posts it otherwise.
 * Delayed calls fire on the caller's own looper.
 */
package com.naver.zentemex.scheduler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.Cancellable
import com.naver.zentemex.utils.DisposableWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Started on first access. Because playerScheduler is built eagerly, the first use of any of this
 * file's top-level functions starts it.
 */
private val playerThread: HandlerThread
        by lazy {
            HandlerThread("PlayerThread").apply {
                start()
            }
        }

val playerLooper: Looper
    get() = playerThread.looper

private val playerScheduler: Scheduler = AndroidSchedulers.from(playerLooper)

val playerHandler: Handler
        by lazy { Handler(playerLooper) }

val mainHandler: Handler
        by lazy { Handler(Looper.getMainLooper()) }

fun getPlayerScheduler() = playerScheduler

fun scheduleSeconds(delay: Int, block: () -> Unit): Disposable {
    return scheduleSeconds(delay.toLong(), block)
}

/**
 * A negative delay runs block inline and returns Disposables.empty(). A delay of 0 or more uses a
 * timer on the caller's looper, so even 0 runs on a later looper pass. Disposing the result before
 * it fires stops block.
 */
fun scheduleSeconds(delay: Long, block: () -> Unit): Disposable {
    return when {
        delay < 0 -> {
            block()
            Disposables.empty()
        }
        else -> {
            Observable.timer(delay, TimeUnit.SECONDS, currentScheduler())
                .subscribe {
                    block()
                }
        }
    }
}

fun scheduleMillis(delay: Int, block: () -> Unit): Disposable {
    return scheduleMillis(delay.toLong(), block)
}

/**
 * Milliseconds counterpart: -1 runs block inline, and 250 fires about 250 ms later on the caller's
 * looper.
 */
fun scheduleMillis(delay: Long, block: () -> Unit): Disposable {
    return when {
        delay < 0 -> {
            block()
            Disposables.empty()
        }
        else -> {
            Observable.timer(delay, TimeUnit.MILLISECONDS, currentScheduler())
                .subscribe {
                    block()
                }
        }
    }
}

/**
 * Compares loopers. On the handler's own looper the block runs inline, so it can overtake blocks
 * that were posted earlier and are still queued. Otherwise it is appended to the handler's queue.
 */
fun runOn(handler: Handler, block: () -> Unit) {
    if (Looper.myLooper() == handler.looper) {
        block()
    } else {
        handler.post(RunnableBlock(block))
    }
}

fun postOnPlayer(block: Runnable) {
    runOn(playerHandler, block::run)
}

fun postBlockOnPlayer(block: () -> Unit) {
    return runOn(playerHandler, block)
}

fun runOnMain(block: Runnable) {
    runOn(mainHandler, block::run)
}

fun runBlockOnMain(block: () -> Unit) {
    return runOn(mainHandler, block)
}

fun runAsync(block: Runnable): Cancellable {
    return DisposableWrapper(runAsyncBlock(block::run))
}

/**
 * Runs on an io pool thread, and disposing first skips block. Exceptions reach the empty error
 * consumer, so failures are silent to the caller.
 */
fun runAsyncBlock(block: () -> Unit): Disposable {
    return Completable.create {
        try {
            if (!it.isDisposed) {
                block()
            }
            if (!it.isDisposed) {
                it.onComplete()
            }
        } catch (e: Exception) {
            if (!it.isDisposed) {
                it.onError(e)
            }
        }
    }.subscribeOn(Schedulers.io())
        .subscribe({}, {})
}

/**
 * Runs block on the player thread and hands the result to onResult on the main thread. Disposing
 * beforehand skips block or drops the result, and a throwing block never reaches onResult.
 */
fun <R : Any> runAsyncWithResult(block: () -> R, onResult: ((R) -> Unit)? = null): Cancellable {
    val disposable = Single.create<R> { emitter ->
        if (!emitter.isDisposed) {
            val result = block()
            if (!emitter.isDisposed) {
                emitter.onSuccess(result)
            }
        }
    }
        .subscribeOn(playerScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            onResult?.invoke(it)
        }, {})
    return DisposableWrapper(disposable)
}

/**
 * Off the main thread it always logs a warning, and it throws IllegalThreadStateException only
 * when throwIt is true.
 */
fun checkMainThread(throwIt: Boolean = false) {
    if (Thread.currentThread() !== Looper.getMainLooper().thread) {
        val msg = "not accessed by ui thread. currentThread=${Thread.currentThread().name}"
        Logger2.warnWithThrowable("Schedulers", msg)
        if (throwIt) {
            throw IllegalThreadStateException(msg)
        }
    }
}

/**
 * A thread without a looper, such as an io thread, falls back to main. The player and main loopers
 * reuse their shared schedulers, while any other looper gets a new scheduler on each call.
 */
fun currentScheduler(): Scheduler {
    return when (val looper = Looper.myLooper() ?: Looper.getMainLooper()
    ) {
        playerLooper -> playerScheduler
        Looper.getMainLooper() -> AndroidSchedulers.mainThread()
        else -> AndroidSchedulers.from(looper)
    }
}

/**
 * x is captured at call time, so a posted block sees that value.
 */
fun <T> runOnPlayerWith(x: T, fn: (T) -> Unit) {
    postBlockOnPlayer {
        fn(x)
    }
}

fun <T> runOnMainWith(x: T, fn: (T) -> Unit) {
    runBlockOnMain {
        fn(x)
    }
}

/**
 * The functions of this file under the names their callers use.
 */
object PlayerScheduler {
    val playerLooper: Looper
        get() = com.naver.zentemex.scheduler.playerLooper

    val playerHandler: Handler
        get() = com.naver.zentemex.scheduler.playerHandler

    val playerScheduler: Scheduler
        get() = getPlayerScheduler()

    fun currentScheduler(): Scheduler = com.naver.zentemex.scheduler.currentScheduler()

    @JvmOverloads
    fun checkMainThread(throwIt: Boolean = false) = com.naver.zentemex.scheduler.checkMainThread(throwIt)

    fun runOnPlayer(block: () -> Unit) = postBlockOnPlayer(block)

    fun runOnPlayerThread(block: () -> Unit) = postBlockOnPlayer(block)

    fun runOnMain(block: Runnable) = com.naver.zentemex.scheduler.runOnMain(block)

    fun runOnHandler(handler: Handler, block: () -> Unit) = runOn(handler, block)

    /** Always queued on the handler, never run inline. */
    fun postOnHandler(handler: Handler, block: () -> Unit) {
        handler.post(RunnableBlock(block))
    }

    /** Queued on the main thread, never run inline. */
    fun postAsync(block: () -> Unit) = postOnHandler(mainHandler, block)

    fun runScheduled(block: () -> Unit) = runBlockOnMain(block)

    /** Runs [action] on the main thread; [owner] is the object the action works on. */
    fun execute(owner: Any, action: () -> Unit) = runBlockOnMain(action)

    fun execute(action: () -> Unit) = runBlockOnMain(action)

    fun runAsync(block: () -> Unit): Cancellable = com.naver.zentemex.scheduler.runAsync(RunnableBlock(block))

    /**
     * The default 0 still goes through a timer, so block runs on a later looper pass rather than
     * inline.
     */
    @JvmOverloads
    fun schedule(delaySeconds: Int = 0, block: () -> Unit): Disposable = scheduleSeconds(delaySeconds, block)

    fun createCallback(delaySeconds: Int, block: () -> Unit): Disposable = scheduleSeconds(delaySeconds, block)

    fun runDelayed(delayMillis: Long, block: () -> Unit): Disposable = scheduleMillis(delayMillis, block)

    /**
     * Unlike schedule, this fires on the player thread whatever the caller's thread, and a
     * negative delay is not run inline.
     */
    fun postOnPlayerDelayed(delaySeconds: Int, block: () -> Unit): Disposable =
        Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS, getPlayerScheduler()).subscribe { block() }
}
