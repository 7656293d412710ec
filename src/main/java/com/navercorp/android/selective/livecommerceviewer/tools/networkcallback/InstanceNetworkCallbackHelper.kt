/*
 * Relays connectivity changes from the system to registered listeners on the main thread, with
 * each instance keeping its own listener list and callback. register() hooks one lazily created
 * callback into the ConnectivityManager obtained when the helper is built. That callback always
 * forwards onAvailable, but forwards onLost only when isDisconnected confirms no usable network
 * remains. release() clears the listeners and unregisters that same callback.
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
import logging.DebugLog
import logging.Logger

class InstanceNetworkCallbackHelper {
    /**
     * Holds the owning helper to reach its listeners, tag and isDisconnected; events are posted to
     * the main looper, so listeners run on the main thread whatever thread the system calls from.
     */
    private class InstanceNetworkCallback(private val helper: InstanceNetworkCallbackHelper)  : ConnectivityManager.NetworkCallback() {

        private fun notifyAvailable(helper: InstanceNetworkCallbackHelper, network: Network) {
            helper.listeners.forEach {
                it.onAvailable(network)
            }
        }

        private fun notifyLost(helper: InstanceNetworkCallbackHelper, network: Network) {
            helper.listeners.forEach {
                it.onLost(network)
            }
        }

        override fun onAvailable(network: Network) {
            DebugLog.debug("jdoe", "NetworkCallbackHelper onAvailable")
            Logger.info(helper.tag, "NetworkCallbackHelper onAvailable")
            Handler(Looper.getMainLooper()).post {
                notifyAvailable(helper, network)
            }
        }

        override fun onLost(network: Network) {
            // The lost network is passed so it counts as gone even if still reported active; for
            // example, losing Wi-Fi while cellular is active gives false and nothing is sent,
            // while losing the only network gives true. Before Pie the argument is ignored.
            if (helper.isDisconnected(network)) {
                DebugLog.debug("jdoe", "NetworkCallbackHelper onLost")
                Logger.info(helper.tag, "NetworkCallbackHelper onLost")
                Handler(Looper.getMainLooper()).post {
                    notifyLost(helper, network)
                }
            }
        }
    }

    private val tag = InstanceNetworkCallbackHelper::class.java.simpleName

    /**
     * Resolved once at construction; if the SDK's applicationContext is still null, this stays
     * null, register and unregister do nothing, and isDisconnected returns true.
     */
    private val connectivityManager =
        CalreDexViewerSdkManager.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
    private val listeners by lazy { ArrayList<NetworkCallback>() }
    /**
     * Lazy and reused, so release unregisters exactly the object that register passed in.
     */
    private val callback by lazy { InstanceNetworkCallback(this) }


    fun addListener(listener: NetworkCallback) {
        listeners.add(listener)
    }

    /**
     * On Pie and later, the result is false only when the active network is non-null, differs from
     * network, and has a Wi-Fi, cellular or Ethernet transport; any other transport alone counts
     * as disconnected.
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

        // unregisterNetworkCallback throws when the callback was never registered, such as release
        // without register; the exception is only logged.
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: Exception) {
            val tag = InstanceNetworkCallbackHelper::class.java.simpleName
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
        // The request uses the builder's default capabilities, so the callback hears about
        // networks that match them.
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }
}
