/*
 * Listens for connectivity-change broadcasts and keeps registered listeners informed. Each
 * broadcast queues a BufferManager task that rewrites the network type and host in
 * BasicInfoManager. Each broadcast after the first then checks the active network and fans out
 * connected or disconnected events. Registration happens in init, so start only has to force the
 * object to load.
 */
package com.naver.nelo.sdk.android.flush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.BufferManager
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.logger.logDebug
import com.naver.nelo.sdk.android.logger.logError
import com.naver.nelo.sdk.android.utils.LogConfig

object NetworkChangeReceiver: BroadcastReceiver() {
    private const val TAG = "NetworkChangeReceiver"

    /**
     * Public and mutable; true until the first onReceive call flips it.
     */
    var initialReceive = true
    /**
     * Listeners are notified in registration order. One added twice is notified twice, and remove
     * drops a single occurrence.
     */
    private val listeners: MutableList<OnNetworkChangeListener> = mutableListOf()

    init {
        try {
            AppLogger.getContext().let { context ->
                context.registerReceiver(
                    this,
                    IntentFilter().apply {
                        addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    }
                )
            }
        } catch (e: Exception) {
            // If registration fails, broadcasts never reach listeners; only direct notify calls
            // would.
            logError(LogConfig.TAG_NELO2, "NetworkChangeReceiver, init error")
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        try {
            // Queued before the first-broadcast check, so network attributes are refreshed even
            // for the skipped broadcast.
            BufferManager.addTask(NetworkInfoUpdater)
            // The first broadcast received is skipped
            if (initialReceive) {
                initialReceive = false
                return
            }

            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null result, meaning no active network, is reported as disconnected.
            val networkInfo = connMgr.activeNetworkInfo
            /* real receive */
            if (networkInfo != null && networkInfo.isConnected) {
                logDebug(LogConfig.TAG_NELO2, "NetworkChangeReceiver onReceive: connected")
                notifyConnected()
            } else {
                logDebug(LogConfig.TAG_NELO2, "NetworkChangeReceiver onReceive: disconnected")
                notifyDisconnected()
            }
        } catch (e: Exception) {
            // Exceptions, including a failing listener, are logged and not rethrown; listeners
            // after the failing one miss that event.
            logError(LogConfig.TAG_NELO2, "NetworkChangeReceiver, onReceive error")
        }
    }

    fun start() = Unit
    fun notifyConnected() {
        if (listeners.size > 0) {
            listeners.forEach { listener ->
                listener.onConnected()
            }
        }
    }

    fun notifyDisconnected() {
        if (listeners.size > 0) {
            listeners.forEach { listener ->
                listener.onDisconnected()
            }
        }
    }

    fun addListener(onNetworkChangeListener: OnNetworkChangeListener) {
        listeners.add(onNetworkChangeListener)
    }

    fun removeListener(onNetworkChangeListener: OnNetworkChangeListener) {
        listeners.remove(onNetworkChangeListener)
    }

    interface OnNetworkChangeListener {
        fun onConnected()
        fun onDisconnected()
    }

    /**
     * Rewrites NetworkType and host unconditionally, so later logs carry the current network
     * rather than the cached one.
     */
    private object NetworkInfoUpdater : Runnable {
        override fun run() {
            BasicInfoManager.updateNetworkType()
            BasicInfoManager.updateNetworkHost()
        }
    }
}
