/*
 * Reads the connection state and the operator name from Android system services. When a service or
 * the context is missing, it falls back to a default instead of failing.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.navercorp.android.selective.livecommerceviewer.config.CalreDexViewerSdkManager

object NetworkUtils {

    /** True when there is no connected network; without a context the state is unknown (false). */
    @JvmStatic
    @JvmOverloads
    fun isNotConnected(context: Context? = CalreDexViewerSdkManager.getApplicationContext()): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network this is null, which counts as not connected.
        return connectivityManager.activeNetworkInfo?.isConnected != true
    }

    /** The mobile network operator's name, "" when there is none. */
    @JvmStatic
    fun getNetworkName(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()
}
