/*
 * Runs preload tasks on a fixed pool whose waiting tasks sit in a priority queue, and tracks them
 * by id so they can be looked up or cancelled. submit puts a task in pendingTasks and hands it to
 * the pool. beforeExecute moves it to activeTasks, and afterExecute drops it; a read/write lock
 * guards both lists. Only PreloadTask runnables are accepted. Pausing or resuming this executor
 * also pauses or resumes the lazily created sharedExecutor.
 */
package com.naver.exoplayer.preloader

import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write

/**
 * PriorityBlockingQueue orders waiting runnables by their natural ordering, so queued tasks must
 * be comparable to each other.
 */
internal class PreloadExecutor(
    private val poolSize: Int = 2
) : PausableThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>()) {
    companion object {
        private const val DEBUG = false
        private const val DEFAULT_POOL_SIZE = 5
        private val TAG = "PreLoader.${PreloadExecutor::class.java.simpleName}"
        /**
         * A separate pool of DEFAULT_POOL_SIZE threads with a FIFO queue, created on first use.
         */
        val sharedExecutor by lazy { PausableThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>()) }
    }

    private val lock = ReentrantReadWriteLock()

    /**
     * Holds tasks submitted but not yet started; they may still be waiting in the queue.
     */
    private val pendingTasks = mutableListOf<PreloadTask>()

    private val activeTasks = mutableListOf<PreloadTask>()

    private fun Runnable.toDownloadTask() = when (this) {
        is PreloadTask -> this
        else -> throw IllegalArgumentException("'Runnable' other than 'DownloadTask' cannot be executed.")
    }

    /**
     * Searches the executor queue first, then pendingTasks.
     */
    private fun findTaskById(id: String) = queue.firstOrNull { it is PreloadTask && it.id == id } as? PreloadTask ?: pendingTasks.firstOrNull { it.id == id }
    private fun findActiveTaskById(id: String) = activeTasks.firstOrNull { it.id == id }

    // Both removals always run, so the task is dropped from the queue and the pending list alike.
    private fun removeFromQueue(download: PreloadTask) = queue.remove(download) or pendingTasks.remove(download)
    private fun removeActiveTask(download: PreloadTask) = activeTasks.remove(download)

    override fun afterExecute(r: Runnable, e: Throwable?) {
        val download = r.toDownloadTask()
        super.afterExecute(download, e)
        lock.write {
            activeTasks.remove(download)
        }
    }

    fun cancelTask(id: String): Boolean {
        lock.write {
            findTaskById(id)?.let {
                // If the task was found but removed from neither place, control falls through to
                // the active check.
                if (removeFromQueue(it)) {
                    it.cancel(true)
                    return true
                }
            }
            findActiveTaskById(id)?.let {
                removeActiveTask(it)
                // Returns the result of cancel, which is false if the task has already completed.
                return it.cancel(true)
            }
            return false
        }
    }

    override fun beforeExecute(t: Thread, r: Runnable) {
        val download = r.toDownloadTask()
        super.beforeExecute(t, download)
        lock.write {
            // A task cancelled while queued is already done, so it is not tracked as active.
            if (!download.isDone) {
                activeTasks.add(download)
            }
            pendingTasks.remove(download)
        }
    }

    fun cancelAll() {
        // Cleared tasks are still in pendingTasks, which they leave only in beforeExecute, so they
        // are cancelled below.
        queue.clear()
        lock.write {
            pendingTasks.forEach { it.cancel(true) }
            activeTasks.forEach { it.cancel(true) }
            pendingTasks.clear()
            activeTasks.clear()
        }
    }

    override fun execute(command: Runnable) {
        super.execute(command.toDownloadTask())
    }

    fun containsTask(id: String): Boolean {
        // A read lock is enough here; the queue guards itself.
        val readLock = lock.readLock()
        readLock.withLock {
            return findTaskById(id) != null || findActiveTaskById(id) != null
        }
    }


    fun execute(source: DownloadSource): Future<PreloadTask.PreloadResult>? {
        // Returns null when create gives no task for the source.
        return PreloadTask.create(source)?.let {
            submit(it)
        }
    }

    fun submit(task: PreloadTask): Future<PreloadTask.PreloadResult> {
        lock.write {
            // Added before execute, so beforeExecute, which may run at once on a worker, always
            // finds and removes the entry.
            pendingTasks.add(task)
        }
        execute(task)
        // The task itself serves as the returned Future.
        return task
    }

    override fun pause() {
        super.pause()
        // Pausing here also halts the shared pool.
        sharedExecutor.pause()
    }

    override fun resume() {
        super.resume()
        sharedExecutor.resume()
    }
}
