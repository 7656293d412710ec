/*
 * Moves log tasks from BufferManager's queue into a single-thread pool, running as the loop that
 * BufferManager.initialize() starts on its own thread. The pool's work queue is capped both by
 * task count and by the summed estimateSize() of queued BufferedLogs, and overflow goes to
 * LoggingDiscardPolicy, which drops and logs the task. stop() sets a flag and, if needed, queues a
 * no-op so a blocked takeTask() returns and the loop can see the flag. After that, run() drains
 * what is left with non-blocking polls and shuts the pool down.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object BufferConsumer : Runnable {

  private const val CORE_POOL_SIZE = 1
  private const val QUEUE_CAPACITY = 2000
  /**
   * Limit on the summed estimateSize() of queued BufferedLogs; any other Runnable adds zero.
   */
  private const val MAX_MEMORY_BYTES: Long = 10 * 1024 * 1024 // 10MB

  private var consumerPool: ThreadPoolExecutor? = null
  /**
   * Set by stop(), read by run() before each take, and exposed through isStopped.
   */
  private var stopped: Boolean = false
  private val eventBuffer = BufferManager

  init {
    try {
      // One worker and no idle timeout; a task refused by MaxMemQueue goes to LoggingDiscardPolicy
      // rather than throwing.
      consumerPool = ThreadPoolExecutor(
        CORE_POOL_SIZE,
        CORE_POOL_SIZE,
        0,
        TimeUnit.MILLISECONDS,
        MaxMemQueue<Runnable>(),
        NamedThreadFactory("Nelo.BufferConsumerThread"),
        LoggingDiscardPolicy()
      )
    } catch (e: Exception) {
      Logger.error(LogConfig.logger, "init EventBufferConsumer error", e)
    }
  }

  fun stop() {
    stopped = true
    // A non-empty queue already lets takeTask() return, so the wake-up task is only needed when it
    // is empty.
    if (eventBuffer.isQueueEmpty()) {
      eventBuffer.addTask(NoOpTask) // wakes up the consumer blocked in takeTask()
    }
  }

  override fun run() {
    try {
      while (!stopped) {
        val log = eventBuffer.takeTask()
        consumerPool!!.execute(log)
        // At this count the next offer fails and the task is dropped by the rejection policy.
        if (consumerPool!!.queue.size == QUEUE_CAPACITY) {
          Logger.warn(LogConfig.logger, "run: mPool.getQueue().size() is full")
        }
      }
      // drain remaining logs
      var logToHandle: Runnable? = eventBuffer.pollTask()
      // pollTask() returns null once the queue is empty, which ends the drain; a queued NoOpTask
      // runs here and does nothing.
      while (logToHandle != null) {
        consumerPool!!.execute(logToHandle)
        logToHandle = eventBuffer.pollTask()
      }
      // Queued tasks still run, but no new ones are accepted.
      consumerPool!!.shutdown()
    } catch (e: Exception) {
      Logger.error(LogConfig.logger, "run EventBufferConsumer error", e)
    }
  }

  val isStopped: Boolean
    get() = stopped

  class LoggingDiscardPolicy : ThreadPoolExecutor.DiscardPolicy() {
    override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
      super.rejectedExecution(runnable, executor)
      Logger.error(LogConfig.logger, "rejectedExecution: Task ${runnable.toString()} rejected from ${executor.toString()}", null)
    }
  }

  /**
   * memBytes is checked before adding, so one log can push it past the cap: at 10,485,700 of
   * 10,485,760, a 500-character log is accepted, giving 10,486,200, and later offers fail until
   * removals bring the count down.
   */
  class MaxMemQueue<E> : LinkedBlockingQueue<E>(QUEUE_CAPACITY) {
    var memBytes: Long = 0

    override val size: Int
      get() = super.size

    override fun offer(o: E): Boolean {
      // Returning false makes execute() send the task to the rejection policy.
      if (memBytes >= MAX_MEMORY_BYTES) {
        Logger.error(LogConfig.logger, "MaxMemQueue meets total max mem $memBytes >= $MAX_MEMORY_BYTES", null)
        return false
      }

      val added = super.offer(o)
      if (added) {
        try {
          if (o is BufferedLog) {
            memBytes += o.estimateSize()
          }
        } catch (e: Exception) {
          Logger.error(LogConfig.logger, "MaxMemQueue offer error", e)
        }
      }
      return added
    }

    override fun poll(timeout: Long, unit: TimeUnit?): E? {
      val event = super.poll(timeout, unit)
      try {
        // When the queue becomes empty, the counter restarts at zero instead of subtracting.
        if (isEmpty()) {
          memBytes = 0
        } else {
          if (event is BufferedLog) {
            memBytes -= event.estimateSize()
          }
        }
      } catch (e: Exception) {
        Logger.error(LogConfig.logger, "MaxMemQueue poll error", e)
      }
      return event
    }

    override fun remove(element: E): Boolean {
      val removed = super.remove(element)
      try {
        if (removed && isEmpty()) {
          memBytes = 0
        } else if (removed) {
          if (element is BufferedLog) {
            memBytes -= element.estimateSize()
          }
        }
      } catch (e: Exception) {
        Logger.error(LogConfig.logger, "MaxMemQueue remove error", e)
      }
      return removed
    }

    override fun take(): E {
      val taskData = super.take()
      try {
        if (isEmpty()) {
          memBytes = 0
        } else {
          if (taskData is BufferedLog) {
            memBytes -= taskData.estimateSize()
          }
        }
      } catch (e: Exception) {
        Logger.error(LogConfig.logger, "MaxMemQueue take error", e)
      }
      return taskData
    }
  }

  /**
   * Wake-up marker queued by stop(); it carries no log.
   */
  private object NoOpTask : Runnable {
    override fun run() {
      // No-operation task - used for stopping consumer
    }
  }
}
