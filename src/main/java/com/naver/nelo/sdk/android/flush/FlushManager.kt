/*
 * Buffers log records in EventBuffer and uploads them over HTTP from one background handler
 * thread. enqueueEvent stores a record and then either asks for an immediate flush or arms a
 * delayed one. Each flush message reaches sendData or sendCrash on the worker thread, so uploads
 * run one at a time. Each upload pass reads batches per URL, posts them, and deletes the sent rows
 * unless the error says to keep them. flushCrashAndWait uses flushLock and flushCondition to block
 * a caller until the crash upload signals or two seconds pass.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.EventBuffer
import com.naver.nelo.sdk.android.log.LogRecord
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.HttpClient
import com.naver.nelo.sdk.android.utils.LogConfig
import com.naver.nelo.sdk.android.utils.NetworkHelper
import app.config.CacheConfig.INSTANCE as CacheConfig
import com.naver.nelo.sdk.android.exception.ConnectionException
import com.naver.nelo.sdk.android.exception.InvalidDataException
import com.naver.nelo.sdk.android.exception.ResponseErrorException
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A process-wide singleton holding the application context; it listens for connectivity changes so
 * a flush can be scheduled when the network returns.
 */
@SuppressLint("StaticFieldLeak")
object FlushManager : NetworkChangeReceiver.OnNetworkChangeListener {
    private const val LOG_TAG = "NeloMessages"
    /**
     * Message codes handled by WorkerHandler; enqueueMessage drops a message if one with the same
     * code is already pending.
     */
    private const val MSG_DELETE_ALL = 4
    const val MSG_FLUSH_QUEUE = 3
    private const val MSG_FLUSH_QUEUE_CRASH: Int = 6
    const val MSG_FLUSH_DELAY = 5

    /**
     * Maximum number of events read from the buffer and posted in one request.
     */
    private const val BATCH_SIZE = 50
    /**
     * Set by blockFlush; while true, the next enqueueEvent requests a flush at once and then
     * clears it through allowFlush.
     */
    private var flushBlocked = false

    /**
     * Read once when the object initializes, so AppLogger must already hold a context before
     * FlushManager is first touched.
     */
    private val appContext: Context = AppLogger.getContext()

    /**
     * Created on object initialization; its constructor starts the thread, so the worker exists
     * before init schedules anything.
     */
    val worker = FlushWorkerThread()

    /**
     * Instance and batch reads are guarded by synchronizing on this object, which serializes them
     * with enqueueEvent's inserts.
     */
    var eventBuffer: EventBuffer = EventBuffer

    /**
     * Pairs with flushCondition to let flushCrashAndWait wait for the worker's crash upload.
     */
    private val flushLock: ReentrantLock = ReentrantLock()
    private val flushCondition: Condition = flushLock.newCondition()

    /**
     * Runs once, on first access to the object: registers for network callbacks and arms the first
     * delayed flush.
     */
    init {
        NetworkChangeReceiver.addListener(this)

        scheduleDelayedFlush()
    }

    /**
     * Drops crash events older than memoryCacheLimit and normal events older than cacheMaxAgeMs;
     * with a hypothetical cacheMaxAgeMs of 60000 at time T, normal events stamped before T minus
     * 60000 go.
     */
    fun updateSessionDurations() {
        EventBuffer.deleteEventsBeforeTime(
            LogType.CRASH.code(),
            System.currentTimeMillis() - CacheConfig.memoryCacheLimit
        )
        EventBuffer.deleteEventsBeforeTime(
            LogType.NORMAL.code(),
            System.currentTimeMillis() - CacheConfig.cacheMaxAgeMs
        )
    }


    /**
     * The deletion itself runs later on the worker thread, ordered after any message already
     * queued.
     */
    fun requestDeleteAll() {
        val msg = Message.obtain()
        msg.what = MSG_DELETE_ALL
        worker.enqueueMessage(msg)
    }

    fun enqueueEvent(log: LogRecord) {
        try {
            // Oversized records are logged and dropped before touching the buffer.
            val logSize = log.estimateSize()
            if (logSize > 524288) {
                Logger.warn(
                    LogConfig.getLogger(),
                    "Can't write data with size $logSize (max item size is 524288)"
                )
                return
            }
            // Insert and the flush decision happen under the same monitor as the worker's batch
            // reads.
            synchronized(eventBuffer) {
                val result = eventBuffer.insertEvent(log)
                Logger.debug(LogConfig.getLogger(), "enqueueEventMessage insert result: $result")
                if (result < 0) {
                    Logger.warn(LogConfig.getLogger(), "Failed to enqueue the event $result")
                }
                // A flush is requested when insertEvent returns -2, when its result reaches
                // pageSize, or when flushBlocked is set; for example, with a hypothetical pageSize
                // of 50, a result of 50 triggers it, while 49 only arms the delayed flush.
                if (result == -2 || result >= CacheConfig.pageSize || flushBlocked) {
                    requestFlushQueue()
                    // Outside the main process a timed flush is also requested through
                    // FlushBroadcastReceiver, since sendData and sendCrash return early there.
                    if (!AppInfoUtils.isMainProcess(appContext)) {
                        FlushBroadcastReceiver.requestTimedFlush()
                    }
                    allowFlush()
                } else {
                    scheduleDelayedFlush()
                    if (!AppInfoUtils.isMainProcess(appContext)) {
                        FlushBroadcastReceiver.requestTimedFlush()
                    }
                }
            }
        } catch (t: Throwable) {
            Logger.debug(LogConfig.getLogger(), "NeloMessages, enqueueEventMessage error:$t")
        }
    }

    /**
     * Duplicate requests collapse: if a MSG_FLUSH_QUEUE is already pending, this one is dropped.
     */
    fun requestFlushQueue() {
        val msg: Message = Message.obtain()
        msg.what = MSG_FLUSH_QUEUE
        worker.enqueueMessage(msg)
    }

    /**
     * Outside the main process it only asks for a flush by broadcast and returns without waiting.
     */
    fun flushCrashAndWait() {
        if (!AppInfoUtils.isMainProcess(appContext)) {
            FlushBroadcastReceiver.requestFlush()
        } else {
            // The lock is held while the message is sent, so the worker cannot take the lock and
            // signal before await has released it; the signal cannot be missed.
            flushLock.withLock {
                val msg: Message = Message.obtain()
                msg.what = MSG_FLUSH_QUEUE_CRASH
                worker.enqueueMessage(msg)
                val timeAtSend = System.currentTimeMillis()
                // Waits at most 2000 ms; await returns early once the worker's signalAll runs, and
                // the elapsed time is only logged.
                flushCondition.await(
                    2000L,
                    TimeUnit.MILLISECONDS
                )
                val timeAfter = System.currentTimeMillis()
                val duration = timeAfter - timeAtSend
                Logger.debug(LogConfig.getLogger(), "Sending crash for duration: $duration")
            }
        }
    }

    /**
     * Delay equals requestTimeoutMs; enqueueDelayedMessage skips it when a flush or delayed flush
     * is already pending, so repeated calls do not push the deadline back.
     */
    fun scheduleDelayedFlush() {
        val msg: Message = Message.obtain()
        msg.what = MSG_FLUSH_DELAY
        val delayTime: Long = CacheConfig.requestTimeoutMs
        worker.enqueueDelayedMessage(msg, delayTime)
    }

    fun sendCrash() {
        sendCrashWithBatch()
    }

    /**
     * Returns the URLs that have crash events stored, read under the buffer monitor.
     */
    private fun getCrashUrlForBatch(): List<String> {
        return synchronized(eventBuffer) {
            eventBuffer.getUrls(LogType.CRASH.code())
        }
    }

    /**
     * Exceptions from the two checks are logged and the upload proceeds.
     */
    private fun sendCrashWithBatch() {
        try {
            if (!isNetworkAvailable()) {
                Logger.warn(LogConfig.getLogger(), "sendData, Network not Available")
                return
            }
            if (!AppInfoUtils.isMainProcess(appContext)) {
                Logger.warn(LogConfig.getLogger(), "sendData, not in Main process")
                return
            }
        } catch (e: Exception) {
            Logger.warn(LogConfig.getLogger(), "NeloMessages, sendCrash checking failed", e)
        }

        val urls = getCrashUrlForBatch()

        for (url in urls) {
            // holds the number of events left after a flush; the loop goes on while some remain
            var loaded: Int = 100
            // Runs until a batch is deleted with nothing left, loadEventData returns null, or an
            // upload keeps its events (loaded stays 0).
            while (loaded > 0) {
                val logType = LogType.CRASH
                val result = synchronized(eventBuffer) {
                    eventBuffer.loadEventData(
                        BATCH_SIZE,
                        url,
                        logType.code()
                    )
                }
                if (result == null) {
                    Logger.debug(
                        LogConfig.getLogger(),
                        "NeloMessages, sendCrash generateDataString result is null, url = $url"
                    )
                    break
                }
                // Reset before sending so that a kept batch ends the loop for this URL instead of
                // retrying at once.
                loaded = 0

                // The first element is the id used as the delete bound; the second is the batch
                // text.
                val lastId = result[0]
                val rawMessage = stringify(result[1])

                Logger.debug(LogConfig.getLogger(), "NeloMessages, sendCrash")

                var errorMessage: String? = null
                var canFlush = true
                try {
                    // IOExceptions from payload processing are rethrown as InvalidDataException,
                    // so that batch is deleted.
                    val payload = try {
                        processPayload(rawMessage)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpClient.postRequest(url, payload)
                } catch (e: ConnectionException) {
                    canFlush = false
                    errorMessage = "Connection error: " + e.message
                } catch (e: InvalidDataException) {
                    errorMessage = "Invalid data: " + e.message
                } catch (e: ResponseErrorException) {
                    // A 403 or 5xx keeps the batch; any other error code lets it be deleted.
                    canFlush = isRetryableResponseCode(e.code)
                    errorMessage = "ResponseErrorException: " + e.message
                } catch (e: Exception) {
                    canFlush = false
                    errorMessage = "Exception: " + e.message
                } finally {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        Logger.warn(
                            LogConfig.getLogger(),
                            "NeloMessages, sendCrash " + errorMessage + ". [lastId = " + lastId + ", url = " + url + "]"
                        )
                    }
                    if (canFlush) {
                        Logger.debug(
                            LogConfig.getLogger(),
                            "NeloMessages, sendCrash Events being flushing. [lastId = $lastId, url = $url]"
                        )
                        // Deletes rows up to lastId for this URL and crash type; the count
                        // returned drives the next loop pass.
                        loaded = eventBuffer.deleteEventsBeforeId(
                            lastId,
                            url,
                            logType.code()
                        )
                        Logger.debug(
                            LogConfig.getLogger(), "NeloMessages," +
                                    "sendCrash Events flushed. [left = $loaded, url = $url]"
                        )
                    }
                }
            }
        }
    }


    /**
     * Called on the worker thread: prunes old events, uploads crash events first, then batches for
     * every URL.
     */
    fun sendData() {
        try {
            updateSessionDurations()

            if (!isNetworkAvailable()) {
                Logger.warn(LogConfig.getLogger(), "sendData, Network not Available")
                return
            }
            if (!AppInfoUtils.isMainProcess(appContext)) {
                Logger.warn(LogConfig.getLogger(), "sendData, not in Main process")
                return
            }
        } catch (e: Exception) {
            Logger.warn(LogConfig.getLogger(), "NeloMessages, sendData checking failed", e)
        }

        sendCrash()

        // getUrls without a type covers all stored URLs; the crash pass has already emptied or
        // kept the crash rows.
        val url2generateDataList = synchronized(eventBuffer) {
            eventBuffer.getUrls()
        }

        for (url in url2generateDataList) {
            // holds the number of events left after a flush; the loop goes on while some remain
            var loaded = 100
            while (loaded > 0) {
                val result = synchronized(eventBuffer) { eventBuffer.loadEventData(BATCH_SIZE, url) }
                if (result == null) {
                    Logger.debug(
                        LogConfig.getLogger(),
                        "NeloMessages, generateDataString result is null, url = $url"
                    )
                    break
                }
                // Same reset as in the crash loop: only a successful delete with events left keeps
                // this URL's loop going.
                loaded = 0

                val lastId = result[0]
                val rawMessage = stringify(result[1])

                Logger.debug(LogConfig.getLogger(), "NeloMessages, sendData")

                var errorMessage: String? = null
                var canFlush = true
                try {
                    val payload = try {
                        processPayload(rawMessage)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpClient.postRequest(url, payload)
                } catch (e: ConnectionException) {
                    canFlush = false
                    errorMessage = "Connection error: " + e.message
                } catch (e: InvalidDataException) {
                    errorMessage = "Invalid data: " + e.message
                } catch (e: ResponseErrorException) {
                    canFlush = isRetryableResponseCode(e.code)
                    errorMessage = "ResponseErrorException: " + e.message
                } catch (e: Exception) {
                    canFlush = false
                    errorMessage = "Exception: " + e.message
                } finally {
                    if (!TextUtils.isEmpty(errorMessage)) {
                        Logger.warn(
                            LogConfig.getLogger(),
                            "NeloMessages, " + errorMessage + ". [lastId = " + lastId + ", url = " + url + "]"
                        )
                    }
                    if (canFlush) {
                        Logger.debug(
                            LogConfig.getLogger(),
                            "NeloMessages,Events being flushing. [lastId = $lastId, url = $url]"
                        )
                        // Deletes by id and URL only, without a log type filter.
                        loaded = eventBuffer.deleteEventsBeforeId(lastId, url)
                        Logger.debug(
                            LogConfig.getLogger(),
                            "NeloMessages,Events flushed. [left = $loaded, url = $url]"
                        )
                    }
                }
            }
        }
    }

    fun blockFlush() {
        flushBlocked = true
    }

    /**
     * A null input becomes the text "null".
     */
    private fun stringify(raw: String?): String {
        return raw.toString()
    }

    fun clearState() {
    }

    // 403 and 5xx responses keep the events for a later attempt
    private fun isRetryableResponseCode(code: Int): Boolean {
        // For example, 403 and 503 give false (keep the events), while 400 gives true (delete
        // them).
        return code != 403 && (code < 500 || code >= 600)
    }

    private fun allowFlush() {
        flushBlocked = false
    }

    /**
     * Used by both send paths to skip the upload when offline.
     */
    fun isNetworkAvailable(): Boolean {
        return NetworkHelper.isNetworkConnected(appContext)
    }

    override fun onDisconnected() {
    }

    /**
     * Arms a delayed flush on reconnect, subject to the same pending-message checks.
     */
    override fun onConnected() {
        scheduleDelayedFlush()
    }

    @Throws(java.io.IOException::class)
    fun processPayload(rawMessage: String): String {
        return rawMessage
    }

    /**
     * Single background thread whose looper runs every flush, delete and crash message in order.
     */
    class FlushWorkerThread : HandlerThread("Nelo.FlushWorkerThread", 1) {
        /**
         * Guards the pending-message checks and sends so concurrent callers cannot both pass
         * hasMessages.
         */
        private val lock = Any()
        val handler: Handler?

        init {
            this.start()
            // getLooper on a started HandlerThread blocks until the looper exists, so the handler
            // is built on a live looper.
            this.handler = WorkerHandler(looper)
        }

        /**
         * Deduplicates by message code: a message is only sent when none with the same what is
         * pending.
         */
        fun enqueueMessage(msg: Message) {
            synchronized(lock) {
                if (this.handler == null) {
                    Logger.warn(
                        LogConfig.getLogger(),
                        "NeloMessages Dead worker dropping a message: " + msg.what,
                    )
                } else if (!handler.hasMessages(msg.what)) {
                    this.handler.sendMessage(msg)
                }
            }
        }

        /**
         * Only sent when neither an immediate nor a delayed flush is pending, regardless of
         * msg.what.
         */
        fun enqueueDelayedMessage(msg: Message, delayMillis: Long) {
            synchronized(lock) {
                if (this.handler == null) {
                    Logger.warn(
                        LogConfig.getLogger(),
                        "NeloMessages Dead worker dropping a message: " + msg.what,
                    )
                } else if (!handler.hasMessages(MSG_FLUSH_QUEUE) && !handler.hasMessages(MSG_FLUSH_DELAY)) {
                    this.handler.sendMessageDelayed(msg, delayMillis)
                }
            }
        }

        private inner class WorkerHandler constructor(looper: Looper?) :
            Handler(looper!!) {
            /**
             * Every Throwable is caught and logged so one failed flush does not stop the looper.
             */
            override fun handleMessage(msg: Message) {
                try {
                    when (msg.what) {
                        MSG_DELETE_ALL -> {
                            Logger.debug(LogConfig.getLogger(), "handling msg (MSG_DELETE_ALL)")
                            eventBuffer.deleteAllEvents()
                        }

                        MSG_FLUSH_QUEUE -> {
                            Logger.debug(LogConfig.getLogger(), "handling msg (FLUSH_QUEUE)")
                            sendData()
                        }

                        MSG_FLUSH_DELAY -> {
                            Logger.debug(LogConfig.getLogger(), "handling msg (MSG_FLUSH_DELAY)")
                            sendData()
                        }

                        MSG_FLUSH_QUEUE_CRASH -> {
                            // Takes flushLock, which flushCrashAndWait releases while awaiting,
                            // then wakes every waiter after the crash upload.
                            flushLock.withLock {
                                Logger.debug(LogConfig.getLogger(), "handling msg (FLUSH_QUEUE_CRASH)")
                                sendCrash()
                                Logger.debug(LogConfig.getLogger(), "ready to signal all")
                                flushCondition.signalAll()
                            }
                        }
                        else -> throw Exception("Unexpected message received by worker: $msg")
                    }
                } catch (t: Throwable) {
                    Logger.warn(LogConfig.getLogger(), "NeloMessages Worker threw an exception", t)
                }
            }
        }
    }
}
