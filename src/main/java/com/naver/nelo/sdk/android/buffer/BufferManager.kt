/*
 * Buffers up to 1000 log tasks and tracks their estimated size in currentBytes against maxBytes.
 * addTask() refuses a task when the counter is already at or above the limit, or when the queue is
 * full, and logs an error in both cases. takeTask() blocks and pollTask() does not. Each subtracts
 * the task's estimate from the counter, or resets it to zero when the queue empties.
 * BufferConsumer is the only shown caller of both.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holds up to 1000 pending log tasks ahead of BufferConsumer. initialize() starts the consumer
 * on its own thread.
 */
object BufferManager {

  /**
   * Checked with isInitialized in initialize(), so it is created at most once.
   */
  lateinit var executor: ExecutorService
  private const val TRACK_QUEUE_CAPACITY = 1000
  private val taskQueue: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue(TRACK_QUEUE_CAPACITY)
  /**
   * Sum of estimateSize() over queued BufferedLogs; other Runnables, such as the wake-up task, add
   * nothing.
   */
  var currentBytes: Long = 0
  var maxBytes: Long = (10 * 1024 * 1024).toLong()

  /**
   * BufferConsumer.run() holds this executor's single thread for as long as its loop runs.
   */
  private fun createExecutor(): ThreadPoolExecutor {
    return ThreadPoolExecutor(
      1,
      1,
      0,
      TimeUnit.MILLISECONDS,
      LinkedBlockingQueue(),
      NamedThreadFactory("Nelo.BufferQueueThread")
    )
  }

  fun reset() {
    // does nothing
  }

  fun isQueueEmpty(): Boolean {
    return taskQueue.isEmpty()
  }

  /**
   * Starts the consumer on its own thread, once.
   */
  @Synchronized
  fun initialize() {
    if (!::executor.isInitialized) {
      executor = createExecutor()
      executor.execute(BufferConsumer)
    }
  }

  /**
   * Runs the task on the consumer's thread, after the tasks already queued.
   */
  fun runAsync(task: Runnable) = addTask(task)

  fun addTask(trackEventTask: Runnable) {
    try {
      // The check comes before the add, so the total can exceed maxBytes by up to one task's
      // estimate.
      if (currentBytes >= maxBytes) {
        Logger.error(LogConfig.logger, "mTrackEventTasks meets total max mem $currentBytes >= $maxBytes", null)
        return
      }
      // offer() does not block; it returns false once 1000 tasks are queued.
      val added = taskQueue.offer(trackEventTask)
      if (!added) {
        Logger.error(LogConfig.logger, String.format("addTrackEventTask: The queue is full, size is %s, add failed", taskQueue.size), null)
      } else {
        if (trackEventTask is BufferedLog) {
          currentBytes += trackEventTask.estimateSize()
        }
      }
    } catch (e: Exception) {
      Logger.error(LogConfig.logger, "addTrackEventTask error", e)
    }
  }

  fun pollTask(): Runnable? {
    try {
      val event = taskQueue.poll()
      if (taskQueue.isEmpty()) {
        currentBytes = 0
      } else {
        if (event is BufferedLog) {
          currentBytes -= event.estimateSize()
        }
      }
      return event
    } catch (e: Exception) {
      Logger.error(LogConfig.logger, "pollTrackEventTask error", e)
    }
    return null
  }

  fun takeTask(): Runnable? {
    try {
      // take() blocks until a task arrives; an interrupt is caught and null is returned.
      val taskData = taskQueue.take()
      if (taskQueue.isEmpty()) {
        currentBytes = 0
      } else {
        if (taskData is BufferedLog) {
          currentBytes -= taskData.estimateSize()
        }
      }
      return taskData
    } catch (e: Exception) {
      Logger.error(LogConfig.logger, "takeTrackEventTask error", e)
    }
    return null
  }
}
