/*
 * Captures one log call's arguments so the work can run later on the consumer pool. There, it
 * builds a LogType.NORMAL LogRecord with LogBuilder.createLog and hands it to
 * FlushManager.enqueueEvent. estimateSize() supplies the figure that both buffer queues use for
 * their memory limits.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.log.LogBuilder
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.log.LogRecord
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig

class BufferedLog(
  private val reportServer: String,
  private val copyAttrsAdd: Map<String, Any>,
  private val copyAttrsRemove: Set<String>,
  private val timestamp: Long?,
  private val localAttributes: Map<String, Any>,
  private val level: LogLevel,
  private val msg: String,
  private val throwable: Throwable?
) : Runnable {

  /**
   * Counts characters, not bytes, of keys, value strings and the message; reportServer,
   * copyAttrsRemove and throwable are left out. For example, {"k": 12} with no local attributes
   * and msg "hello" gives 1+2+5 = 8.
   */
  fun estimateSize(): Long {
    var result: Long = 0

    for ((key, value) in copyAttrsAdd) {
      result += key.length
      result += value.toString().length
    }

    for ((key, value) in localAttributes) {
      result += key.length
      result += value.toString().length
    }

    result += msg.length

    return result
  }

  override fun run() {
    try {
      // Create log event
      val event: LogRecord = LogBuilder.createLog(
        reportServer, LogType.NORMAL, copyAttrsAdd, copyAttrsRemove,
        timestamp, localAttributes, level, msg, throwable
      )
      // Enqueue event
      FlushManager.enqueueEvent(event)
    } catch (e: Throwable) {
      // Catching Throwable keeps a failure in one log from propagating to the pool's worker
      // thread.
      Logger.error(LogConfig.logger, "NeloLogRunnable, handleLog error", e)
    }
  }
}
