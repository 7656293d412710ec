/*
 * Sends player logs to NeloLog under one fixed logger name, doing all SDK work on a dedicated
 * HandlerThread. Construction refuses a second initialization of that name. It then queues SDK
 * setup and the app, version and player fields. Later calls from other threads post to the same
 * queue, so they run after setup in posting order, and every exception is silently dropped.
 */
package com.naver.zentemex.logger

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import com.navercorp.nelo2.android.HTTPSFactory
import com.navercorp.nelo2.android.NeloLog
import com.navercorp.nelo2.android.ProtocolFactory

class NeloAsyncLogger(
    application: Application,
    reportServer: String,
    projectVersion: String,
    appName: String,
    appVersion: String,
    playerId: String,
    userId: String? = null
) : PlayerLogger {
    companion object {
        private const val LOGGER_NAME = "neonplayer-android"
        private const val INSTANCE_NAME = "neonplayer-android"
    }

    /**
     * Lazy, so the thread starts on the first runOnLoggerThread call, which is the one made in
     * init.
     */
    private val threadHolder by lazy {
        HandlerThread("LoggerThread").also { it.start() }
    }
    private val handler by lazy { Handler(threadHolder.looper) }
    /**
     * Holds the last setTag value for getTag. It starts null and is read and written on the
     * caller's thread, not the logger thread.
     */
    private var userId: String? = null

    override fun getTag(): String? = userId

    override fun setTag(value: String?) {
        userId = value
        runOnLoggerThread {
            // A null or blank tag clears the SDK user ID by sending an empty string, while getTag
            // still returns the raw value, e.g. "  ".
            NeloLog.setUserID(LOGGER_NAME, if (value.isNullOrBlank()) "" else value)
        }
    }

    override fun print(level: Int, tag: String, message: String, errorCode: String, exception: Throwable?) {
        runOnLoggerThread {
            // Tag is a shared custom field overwritten before every entry, so it stays set until
            // the next print.
            NeloLog.putCustomMessage(LOGGER_NAME, "Tag", tag)
            // Levels other than these five, such as Log.VERBOSE (2), log nothing but still
            // overwrite Tag.
            when (level) {
                Log.DEBUG -> NeloLog.debugWithInstanceName(LOGGER_NAME, exception, errorCode, message)
                Log.INFO -> NeloLog.infoWithInstanceName(LOGGER_NAME, exception, errorCode, message)
                Log.WARN -> NeloLog.warnWithInstanceName(LOGGER_NAME, exception, errorCode, message)
                Log.ERROR -> NeloLog.errorWithInstanceName(LOGGER_NAME, exception, errorCode, message)
                Log.ASSERT -> NeloLog.fatalWithInstanceName(LOGGER_NAME, exception, errorCode, message)
            }
            // Log.ERROR is 6 and Log.ASSERT is 7, so only error and fatal entries force an
            // immediate flush.
            if (level >= Log.ERROR) {
                NeloLog.flush(LOGGER_NAME)
            }
        }
    }

    override fun logFields(vararg attributes: Pair<String, String?>) {
        runOnLoggerThread {
            // Pairs apply in order, so with a repeated key the last pair wins, and a null value
            // removes the field.
            attributes.forEach { (key, value) ->
                if (value == null) {
                    NeloLog.removeCustomMessage(LOGGER_NAME, key)
                } else {
                    NeloLog.putCustomMessage(LOGGER_NAME, key, value)
                }
            }
        }
    }

    init {
        // Throws IllegalStateException if this logger name is already initialized, e.g. by an
        // earlier instance.
        check(!NeloLog.isInit(LOGGER_NAME))
        runOnLoggerThread {
            val factory: ProtocolFactory = HTTPSFactory()
            NeloLog.initWithInstanceName(
                LOGGER_NAME,
                application,
                reportServer,
                factory,
                INSTANCE_NAME,
                projectVersion,
                userId ?: ""
            )
            NeloLog.putCustomMessage(LOGGER_NAME, "AppName", appName)
            NeloLog.putCustomMessage(LOGGER_NAME, "AppVersion", appVersion)
            NeloLog.putCustomMessage(LOGGER_NAME, "PlayerId", playerId)
        }
    }

    // Runs the block on the logger thread: directly when already there, otherwise posted.
    private inline fun runOnLoggerThread(crossinline block: PlayerLogger.() -> Unit) {
        // Any Throwable from the block is swallowed, so a logging failure never reaches the caller
        // or stops the logger thread.
        val action = {
            try {
                this.block()
            } catch (e: Throwable) {
                // ignore
            }
        }
        // On the logger thread the action runs at once instead of being re-posted, and from any
        // other thread it is queued behind earlier posts.
        if (Looper.myLooper() == threadHolder.looper) {
            action()
        } else {
            handler.post(action)
        }
    }
}
