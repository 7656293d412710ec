/*
 * Holds worker threads of a thread pool before they start their next task. pause() sets a flag
 * under a lock. beforeExecute(), which runs on the worker thread just before each task, waits on a
 * condition while that flag is set. resume() clears the flag and wakes every waiting worker. Tasks
 * already past beforeExecute keep running, and queued tasks stay in the queue until a worker is
 * released.
 */
package com.naver.exoplayer.preloader

import androidx.annotation.CallSuper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

open class PausableThreadPoolExecutor : ThreadPoolExecutor {

    private val pauseLock: ReentrantLock = ReentrantLock()
    private val resumeCondition: Condition = pauseLock.newCondition()

    /**
     * Guarded by pauseLock: it is written and read only while that lock is held.
     */
    private var paused: Boolean = false

    constructor(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            workQueue: BlockingQueue<Runnable>
    ) : super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue)

    constructor(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            workQueue: BlockingQueue<Runnable>,
            threadFactory: ThreadFactory
    ) : super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory)


    constructor(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            workQueue: BlockingQueue<Runnable>,
            handler: RejectedExecutionHandler
    ) : super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler)


    constructor(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            workQueue: BlockingQueue<Runnable>,
            threadFactory: ThreadFactory,
            handler: RejectedExecutionHandler
    ) : super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler)

    /**
     * Subclasses that override this must call super so the pause check still runs before every
     * task.
     */
    @CallSuper
    override fun beforeExecute(t: Thread, r: Runnable) {
        super.beforeExecute(t, r)

        // Blocks the worker thread while the executor is paused.
        pauseLock.lock()
        try {
            // The flag is checked again after each wake-up, so a spurious wake-up or a pause()
            // that lands before this worker reacquires the lock sends it back to waiting.
            while (paused) {
                resumeCondition.await()
            }
        } catch (ie: InterruptedException) {
            // await() clears the thread's interrupt status, so it is set again here; the loop is
            // left, and the task then runs even though the executor is still paused.
            t.interrupt()
        } finally {
            pauseLock.unlock()
        }

    }

    @CallSuper
    open fun pause() {
        pauseLock.lock()
        try {
            paused = true
        } finally {
            pauseLock.unlock()
        }
    }

    @CallSuper
    open fun resume() {
        pauseLock.lock()
        try {
            paused = false
            // signalAll rather than signal, because several workers may be parked at once and all
            // of them must check the flag again.
            resumeCondition.signalAll()
        } finally {
            pauseLock.unlock()
        }
    }
}
