/*
 * Reads network and carrier state from Android system services and Java network interfaces.
 * getNetworkType classifies the active network by transport and refines cellular results with
 * networkTypeFromSubtype. The isXxxConnected checks all go through isConnectedToAny, and
 * getLocalIpAddress scans interfaces for a non-loopback address. Most readers fall back to NONE,
 * null or false instead of throwing.
 */
package com.naver.zentemex.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.telephony.TelephonyManager
import com.naver.zentemex.player.Player
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Matches dotted IPv4 with each octet in 0–255; it is used to tell IPv4 host strings from IPv6
 * ones.
 */
private val IPV4_PATTERN = "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$".toPattern()

fun getNetworkType(context: Context): NetworkType {
    try {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager ?: return NetworkType.NONE

        // A missing active network and missing capabilities both end in NONE.
        val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return NetworkType.NONE

        // Order matters: Wi-Fi is tested before Ethernet and cellular, so a network reporting
        // several transports is classed by the first match.
        return when {
            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                // Subtypes that networkTypeFromSubtype does not list give null, which falls back
                // to plain CELLULAR.
                connectivityManager.activeNetworkInfo?.run { networkTypeFromSubtype(subtype) }
                    ?: NetworkType.CELLULAR
            }
            else -> NetworkType.NONE
        }
    } catch (e: Exception) {
        return NetworkType.NONE
    }
}

fun getLocalIpAddress(ipv4: Boolean = true): String? {
    return runCatching {
        fun checkIpAddress(inetAddress: InetAddress, wantIpv4: Boolean): String? {
            if (!inetAddress.isLoopbackAddress) {
                val hostAddress = inetAddress.hostAddress.toUpperCaseUs()
                // The match result must equal the requested family, so with ipv4=false only
                // strings failing the IPv4 pattern pass; an IPv6 address such as fe80::1%wlan0
                // becomes FE80::1%WLAN0 and then FE80::1 after the zone suffix is dropped.
                if (IPV4_PATTERN.matcher(hostAddress).matches() == wantIpv4) {
                    return if (wantIpv4) hostAddress else hostAddress.substringBefore('%', hostAddress)
                }
            }
            return null
        }
        // Returns the first matching address found.
        for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
            for (inetAddress in networkInterface.inetAddresses) {
                // Interfaces and addresses are walked in the order the platform lists them, and
                // the first hit ends the search; any exception makes the whole result null.
                checkIpAddress(inetAddress, ipv4)?.let { ipAddress -> return@runCatching ipAddress }
            }
        }
        null
    }.getOrNull()
}

fun Uri.getIpAddress(): String? {
    return runCatching {
        // A hostname is resolved through DNS here, so the call can block; any resolution failure
        // gives null.
        InetAddress.getByName(host).hostAddress
    }.getOrNull()
}

/**
 * Maps to a coarse class: the listed 2G/3G subtypes to CELLULAR, LTE to LTE, IWLAN to WIFI, and
 * everything else to null so the caller picks a fallback.
 */
fun networkTypeFromSubtype(subtype: Int): NetworkType? =
    when (subtype) {
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_IDEN,
        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.CELLULAR
        TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.LTE
        TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.WIFI
        else -> null
    }

/**
 * Returns true at the first listed type whose NetworkInfo is connected; types with no info are
 * skipped, and an empty list gives false.
 */
fun isConnectedToAny(context: Context, vararg types: Int): Boolean {
    val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager
    for (type in types) {
        connManager.getNetworkInfo(type)?.run {
            if (isConnected) {
                return true
            }
        }
    }
    return false
}

fun isEthernetConnected(context: Context): Boolean =
    isConnectedToAny(context, ConnectivityManager.TYPE_ETHERNET)

/**
 * Bluetooth connections count as Wi-Fi here.
 */
fun isWifiConnected(context: Context): Boolean {
    return isConnectedToAny(context, ConnectivityManager.TYPE_WIFI,
            ConnectivityManager.TYPE_BLUETOOTH)
}

/**
 * Uses the context held by Player.player.
 */
fun isWifiConnectedInApp(): Boolean {
    return isWifiConnected(Player.player.context)
}

fun isMobileConnected(context: Context): Boolean =
    isConnectedToAny(context, ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_WIMAX)

fun isWifiOrMobileConnected(context: Context): Boolean =
        isWifiConnected(context) || isMobileConnected(context)

fun getCarrierInfo(context: Context = Player.player.context): TelephonyInfo? {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
        as? TelephonyManager ?: return null

    // An operator string such as "12345" splits into mcc "123" and mnc "45"; a string shorter than
    // three characters makes substring throw, leaving both null.
    val operator = telephonyManager.simOperator?.takeIfNotEmpty()
        ?.let { runCatching { it.substring(0, 3) to it.substring(3) }.getOrNull() }

    return TelephonyInfo(
        isRoaming = telephonyManager.isNetworkRoaming,
        mcc = operator?.first,
        mnc = operator?.second,
        networkCountryIso = telephonyManager.networkCountryIso?.takeIfNotEmpty(),
        simCountryIso = telephonyManager.simCountryIso?.takeIfNotEmpty())
}
