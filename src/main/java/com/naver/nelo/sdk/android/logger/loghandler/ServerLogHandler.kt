/*
 * Turns log calls into records for reportServer. handleLog forwards each call to the next handler,
 * drops logs below logLevel, shortens long messages and queues a BufferedLog on BufferManager.
 * handleSessionLog queues a SessionLogTask that later builds a NORMAL record for FlushManager, and
 * handleCrash builds a FATAL CRASH record and flushes it at once. attributesToAdd and
 * attributesToRemove are the handler's attribute state; they are changed under the handler's lock
 * and copied into every record, so later changes do not alter logs already queued.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.buffer.BufferManager
import com.naver.nelo.sdk.android.buffer.BufferedLog
import com.naver.nelo.sdk.android.flush.FlushManager
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.log.LogBuilder
import com.naver.nelo.sdk.android.log.LogRecord
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.LogConfig
import java.util.concurrent.ConcurrentHashMap

class ServerLogHandler(
    private val reportServer: String,
    private var logLevel: LogLevel = LogLevel.DEBUG,
    private val attributesToAdd: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
    private val attributesToRemove: MutableSet<String>,
    private val nextHandler: LogHandler? = null
): LogHandler {
    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?
    ) {
        try {
            // The next handler receives every call, including logs that this handler drops below.
            nextHandler?.handleLog(level, message, throwable, localAttributes, timestamp)
            synchronized(this) {
                // The return leaves handleLog from inside the lock, so the log is not buffered.
                if (level.priority < logLevel.priority) {
                    Logger.internalLog(LogConfig.logTag, "The log's level is lower than the logger setting, ignored")
                    return
                }
                // A 600000-character message keeps its first 512000 characters.
                val logMessage = if(message.length > 512000) {
                    Logger.internalLog(LogConfig.logTag, "The msg is too long, maximum supported length 512000, msg Length: ${message.length}")
                    message.substring(0, 512000)
                } else message

                // The copies are taken under the lock, so an add or remove that runs at the same
                // time cannot show up halfway in this record.
                val safeCopyAttrs = attributesToAdd.toMap()
                val safeCopyRemovedAttrs = attributesToRemove.toSet()

                BufferedLog(
                    reportServer,
                    safeCopyAttrs,
                    safeCopyRemovedAttrs,
                    timestamp,
                    localAttributes,
                    level,
                    logMessage,
                    throwable
                ).also { BufferManager.addTask(it) }
            }
        } catch (e: Throwable) {
            Logger.internalLog(LogConfig.logTag, "handleLog, handleLog error", e)
        }
    }

    fun buildCrashLog(
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any> = emptyMap(),
    ): LogRecord {
        // The lock is reentrant, so handleCrash can call this while it already holds the lock. The
        // record has a null timestamp.
        synchronized(this) {
            return LogBuilder.createLog(
                reportServer, LogType.CRASH,
                attributesToAdd.toMap(),
                attributesToRemove.toSet(),
                null,
                localAttributes,
                LogLevel.FATAL, message, throwable
            )
        }
    }

    //task를 쓰는게 아니라 바로 정보를 실어서 전송한다.
    fun handleCrash(
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any> = emptyMap()
    ) {
        // Holding the lock through flushCrashAndWait blocks the handler's other locked calls until
        // the flush returns.
        synchronized(this) {
            val crashRecord = buildCrashLog(
                message = message,
                throwable = throwable,
                localAttributes = localAttributes,
            )
            FlushManager.enqueueEvent(crashRecord)
            FlushManager.flushCrashAndWait()
        }
    }

    fun handleSessionLog(
        level: LogLevel,
        message: String,
        localAttributes: Map<String, Any>
    ) {
        try {
            synchronized(this) {
                val safeCopyAttrs = attributesToAdd.toMap()
                val safeCopyRemovedAttrs = attributesToRemove.toSet()

                // The task keeps snapshots of the attributes, and the record is only built when
                // run is called.
                val task = SessionLogTask(
                    safeCopyAttrs,
                    safeCopyRemovedAttrs,
                    this@ServerLogHandler,
                    localAttributes,
                    level,
                    message
                )

                BufferManager.addTask(task)
            }
        } catch (e: Throwable){
            Logger.internalLog(LogConfig.logTag, "handleSessionLog, handleSessionLog error", e)
        }
    }

    /**
     * Reads the concurrent map without taking the handler's lock.
     */
    fun containsAttribute(key: String) = attributesToAdd.containsKey(key)

    override fun addAttribute(key: String, value: String?) {
        try {
            synchronized(this) {
                // A null value is stored as the string "null", because ConcurrentHashMap rejects
                // null values.
                var addValue = if(value == null) {
                    "null"
                } else {
                    value
                }
                attributesToAdd[key] = addValue
                // The two collections are kept disjoint: adding a key again clears its earlier
                // removal.
                attributesToRemove.remove(key)
            }
        } catch (e: Exception) {
            Logger.internalLog(LogConfig.logTag, "addAttribute error", e)
        }
    }

    override fun removeAttribute(key: String) {
        try {
            synchronized(this) {
                attributesToAdd.remove(key)
                // The key is recorded as removed, not only deleted, so records can carry the
                // removal through removedAttributes.
                attributesToRemove.add(key)
            }
        } catch (e: Exception) {
            Logger.internalLog(LogConfig.logTag, "removeAttribute error", e)
        }
    }

    override fun getAttribute(key: String): String? {
        try {
            synchronized(this) {
                // "logLevel" is a reserved key that returns the current threshold. After that,
                // explicit removals win over stored values.
                if("logLevel" == key) return logLevel.toString()
                if(attributesToRemove.contains(key)) return null
                if(attributesToAdd.containsKey(key)) return attributesToAdd[key].toString()
            }
            // Keys never added or removed fall back to BasicInfoManager, outside the lock.
            return BasicInfoManager.getAttribute(key)
        } catch (e: Exception) {
            Logger.internalLog(LogConfig.logTag, "removeAttribute error", e)
            return null
        }
    }

    fun setLogLevel(level: LogLevel?) {
        try {
            // Null leaves the threshold unchanged. A new level applies to later handleLog calls
            // only.
            if(level == null) return
            logLevel = level
        } catch (e: Exception) {
            Logger.internalLog(LogConfig.logTag, "setLogLevel, error", e)
        }
    }

    fun getAttributeCount(): Int = attributesToAdd.count()

    private class SessionLogTask(
        private val attributes: Map<String, Any>,
        private val removedAttributes: Set<String>,
        private val handler: ServerLogHandler,
        private val localAttributes: Map<String, Any>,
        private val level: LogLevel,
        private val message: String,
    ) : Runnable {
        override fun run() {
            try {
                // Builds the record with no timestamp and no throwable, and logs any failure
                // instead of letting it leave run.
                LogBuilder.createLog(
                    handler.reportServer, LogType.NORMAL,
                    attributes, removedAttributes, null,
                    localAttributes, level, message, null
                ).also { logRecord -> FlushManager.enqueueEvent(logRecord) }
            } catch (e: Throwable) {
                Logger.internalLog(LogConfig.logTag, "addTrackEventTask, handleSessionLog error", e)
            }
        }
    }
}
