/*
 * Reads device power-saving and network restriction state as Context extensions. Each gets the
 * system service through ContextCompat and falls back to a default (-1 or false) when the service
 * is missing or the call throws. The background-data status integer can be turned into a readable
 * name.
 */
package com.naver.zentemex.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.core.net.ConnectivityManagerCompat

/**
 * Sentinel returned when the status cannot be read; it is not among the mapped names, so it
 * renders as "UNKNOWN(-1)".
 */
private const val UNKNOWN_STATUS = -1

/**
 * See [ConnectivityManager.getRestrictBackgroundStatus]
 */
val Context.restrictBackgroundStatus: Int
    get() = try {
        ContextCompat.getSystemService(this, ConnectivityManager::class.java)
                ?.let { ConnectivityManagerCompat.getRestrictBackgroundStatus(it) } ?: UNKNOWN_STATUS
    } catch (e: Exception) {
        UNKNOWN_STATUS
    }

val Context.restrictBackgroundStatusString: String
    get() = restrictBackgroundStatusName(restrictBackgroundStatus)

/**
 * Only 1, 2 and 3 have names; any other value, including the sentinel, is echoed, e.g. 7 gives
 * "UNKNOWN(7)".
 */
fun restrictBackgroundStatusName(status: Int) = when (status) {
    1 -> "DISABLED"
    2 -> "WHITELISTED"
    3 -> "ENABLED"
    else -> "UNKNOWN($status)"
}

/**
 * See [ConnectivityManager.isActiveNetworkMetered]
 */
fun Context.isActiveNetworkMetered() = try {
    ContextCompat.getSystemService(this, ConnectivityManager::class.java)?.isActiveNetworkMetered ?: false
} catch (e: Exception) {
    false
}

/**
 * See [ActivityManager.isBackgroundRestricted]
 */
fun Context.isBackgroundRestricted() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    /**
     * The check runs only on API 28 (P) and above; older devices always report false.
     */
    try {
        ContextCompat.getSystemService(this, ActivityManager::class.java)?.isBackgroundRestricted ?: false
    } catch (e: Exception) {
        false
    }
else
    false

/**
 * See [PowerManager.isIgnoringBatteryOptimizations]
 */
fun Context.isIgnoringBatteryOptimizations() = try {
    // The query is about this context's own package.
    ContextCompat.getSystemService(this, PowerManager::class.java)?.isIgnoringBatteryOptimizations(packageName) ?: false
} catch (e: Exception) {
    false
}

/**
 * See [PowerManager.isPowerSaveMode]
 */
fun Context.isPowerSaveMode() = try {
    ContextCompat.getSystemService(this, PowerManager::class.java)?.isPowerSaveMode ?: false
} catch (e: Exception) {
    false
}
