/*
 * A process-wide singleton form of the same connectivity relay, with one listener list and one
 * system callback shared by every caller. The ConnectivityManager is read when the object is first
 * touched, so the SDK's applicationContext must already be set then, or the manager stays null for
 * the life of the process. System events are posted to the main looper before listeners run, and
 * onLost is filtered through isDisconnected. Because the state is shared, release() drops every
 * caller's listeners, not only the caller's own.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.networkcallback

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager
import com.navercorp.android.selective.livecommerceviewer.tools.SdkVersionChecker
import logging.Logger

object NetworkCallbackHelper {
    private val tag = NetworkCallbackHelper::class.java.simpleName

    private val connectivityManager =
        CalreDexViewerSdkManager.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
    private val listeners by lazy { ArrayList<NetworkCallback>() }
    private val callback by lazy { HelperNetworkCallback() }

    /**
     * Reads the object's listeners and tag directly; each event is posted to the main looper so
     * listeners run on the main thread.
     */
    private class HelperNetworkCallback : ConnectivityManager.NetworkCallback() {

        private fun notifyAvailable(network: Network) {
            listeners.forEach {
                it.onAvailable(network)
            }
        }

        private fun notifyLost(network: Network) {
            listeners.forEach {
                it.onLost(network)
            }
        }

        override fun onAvailable(network: Network) {
            Logger.info(tag, "NetworkCallbackHelper onAvailable")
            Handler(Looper.getMainLooper()).post {
                notifyAvailable(network)
            }
        }

        override fun onLost(network: Network) {
            // The lost network is passed so it counts as gone even if still reported active; when
            // another Wi-Fi, cellular or Ethernet network is active, nothing is sent.
            if (isDisconnected(network)) {
                Logger.info(tag, "NetworkCallbackHelper onLost")
                Handler(Looper.getMainLooper()).post {
                    notifyLost(network)
                }
            }
        }
    }

    fun addListener(listener: NetworkCallback) {
        listeners.add(listener)
    }

    /**
     * From Pie on, the result is true unless the active network is non-null, not equal to network,
     * and carries Wi-Fi, cellular or Ethernet; with no manager it is true. Earlier versions check
     * only whether the active NetworkInfo is connected or connecting.
     */
    fun isDisconnected(network: Network? = null): Boolean {
        return if (SdkVersionChecker.isPieOrLater()) {
            val activeNetwork: Network? = connectivityManager?.activeNetwork
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
            (!((networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
                    && activeNetwork != null && activeNetwork != network))
        } else {
            val activeNetworkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
            (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting)
        }
    }

    fun release() {
        listeners.clear()

        // unregisterNetworkCallback throws if register was never called; the error is logged and
        // release still completes.
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            val tag = NetworkCallbackHelper::class.java.simpleName
            Logger.error(tag, "releaseNetworkCallback() => ${e.message} ", e)
        }
    }

    fun removeListener(listener: NetworkCallback) {
        listeners.remove(listener)
    }

    /**
     * 네트워크 콜백 등록
     */
    fun register() {
        // Registers the lazily created callback, the same instance that release unregisters.
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }
}
