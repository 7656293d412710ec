/*
 * Turns flush requests into app-local broadcasts and hands them to FlushManager when they arrive.
 * requestFlush asks for an immediate queue flush, and requestTimedFlush asks for a delayed one.
 * The singleton registers itself as a receiver when first touched, and only in the main process.
 * Both send methods stamp lastFlushTime, which throttles timed requests. The Message code carried
 * in the broadcast extra selects the action in onReceive.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.logger.logWarning
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.LogConfig
import app.config.CacheConfig.INSTANCE as CacheConfig

@SuppressLint("StaticFieldLeak")
object FlushBroadcastReceiver : BroadcastReceiver() {
    private const val ACTION_FLUSH = "com.naver.nelo.sdk.android.flush"
    private const val EXTRA_MSG = "MSG"

    /**
     * Captured once, when the object initializes, and held for the object's lifetime, which is why
     * the static-leak lint is suppressed.
     */
    private val context = AppLogger.getContext()
    /**
     * Volatile so a time written by one calling thread is visible to others. Starting at 0 lets
     * the first timed request pass the throttle.
     */
    @Volatile private var lastFlushTime = 0L

    init {
        try {
            // Other processes skip registration, so onReceive only ever runs in the main process.
            if (AppInfoUtils.isMainProcess(context)) {
                val filter = IntentFilter().apply {
                    addAction(ACTION_FLUSH)
                }

                // From Android 13 a receiver of the app's own broadcasts must say it is not exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(this, filter)
                }
            }
        } catch (e: Exception) {
            // Failure is only logged; the receiver then stays unregistered and flush broadcasts go
            // unhandled.
            logWarning(LogConfig.TAG_NELO2, "FlushBroadcastReceiver, init error")
        }
    }

    /**
     * No-op whose only effect is loading the object, which runs init.
     */
    fun start() = Unit

    fun requestFlush() {
        Intent().run {
            setAction(ACTION_FLUSH)
            putExtra(EXTRA_MSG, Message.FLUSH)
            context.sendBroadcast(this)
        }
        // An immediate flush also restarts the throttle window used by requestTimedFlush.
        lastFlushTime = System.currentTimeMillis()
    }

    fun requestTimedFlush() {
        val time = System.currentTimeMillis() - lastFlushTime
        // Example: with requestTimeoutMs 30000 and the last flush 10 s ago, time is 10000, so the
        // request is dropped.
        if (time < CacheConfig.requestTimeoutMs){
            return
        }
        Intent().run {
            setAction(ACTION_FLUSH)
            putExtra(EXTRA_MSG, Message.TIMER_FLUSH)
            context.sendBroadcast(this)
        }
        lastFlushTime = System.currentTimeMillis()
    }

    /**
     * The extra is read untyped and matched against the Int codes; a missing or unknown value
     * falls through to Unit.
     */
    override fun onReceive(context: Context, intent: Intent) = when ((intent.extras?.get(EXTRA_MSG))) {
        Message.FLUSH -> FlushManager.requestFlushQueue()
        Message.TIMER_FLUSH -> FlushManager.scheduleDelayedFlush()
        else -> Unit
    }

    object Message {
        const val FLUSH = 3
        const val TIMER_FLUSH = 5
    }
}
