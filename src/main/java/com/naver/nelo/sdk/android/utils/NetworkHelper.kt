/*
 * Reports network state through the legacy ConnectivityManager type API: whether any known type is
 * connected, a display name for the active network, and a local address. Each public method first
 * checks for a null context and a missing ConnectivityManager. If either is missing, it logs
 * through the shared internal logger and returns a fallback: false, "No Connection" or
 * "localhost". The address lookup matches interface-name prefixes from two arrays against the
 * active network's type name. If nothing matches, it falls back to the local host name.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.net.ConnectivityManager
import com.naver.nelo.sdk.android.logger.logMessage
import com.naver.nelo.sdk.android.utils.LogConfig.getLogger
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

internal object NetworkHelper {
	/**
	 * These values equal ConnectivityManager's legacy TYPE_* constants, so they can be passed to
	 * getNetworkInfo and compared with NetworkInfo.type directly.
	 */
	const val TYPE_MOBILE = 0
	const val TYPE_WIFI = 1
	const val TYPE_MOBILE_MMS = 2
	const val TYPE_MOBILE_SUPL = 3
	const val TYPE_MOBILE_DUN = 4
	const val TYPE_MOBILE_HIPRI = 5
	const val TYPE_WIMAX = 6
	const val TYPE_BLUETOOTH = 7
	const val TYPE_DUMMY = 8
	const val TYPE_ETHERNET = 9

	private val TRUE_FLAG = true
	private val FALSE_FLAG = false

	/**
	 * Entries are matched with startsWith on interface display names, so "rmnet" already covers
	 * "rmnet_sdio". "eth" appears in both arrays.
	 */
	private val mobileInterfaces = arrayOf(
		"rmnet",
		"ppp",
		"pdp",
		"pnp",
		"rmnet_sdio",
		"uwbr",
		"wimax",
		"vsnet",
		"usb",
		"ccmni",
		"eth"
	)
	private val wifiInterfaces = arrayOf("wlan", "eth", "tiwlan", "athwlan", "ra")

	// Returns boolCheckAll when any network type reports a connection, otherwise initFlag.
	private fun resolveConnection(
		context: Context?, boolCheckAll: Boolean, initFlag: Boolean
	): Boolean {

		// A null context returns initFlag without touching any system service.
		if (context == null) {
			getLogger().logMessage(
				"NetworkUtil,isNetworkConnected :  context is null "
			)
			return initFlag
		}

		val connectivityManager = context.getSystemService(
			Context.CONNECTIVITY_SERVICE
		) as? ConnectivityManager

		if (connectivityManager == null) {
			getLogger().logMessage(
				"NetworkUtil,isNetworkConnected :  connectivityManager is null "
			)
			return initFlag
		}

		// getNetworkInfo returns null for types the device lacks, which is why each value is
		// null-checked below.
		val MOBILE = connectivityManager.getNetworkInfo(TYPE_MOBILE)
		val WIFI = connectivityManager.getNetworkInfo(TYPE_WIFI)
		val MOBILE_MMS = connectivityManager.getNetworkInfo(TYPE_MOBILE_MMS)
		val MOBILE_SUPL = connectivityManager.getNetworkInfo(TYPE_MOBILE_SUPL)
		val MOBILE_DUN = connectivityManager.getNetworkInfo(TYPE_MOBILE_DUN)
		val MOBILE_HIPRI = connectivityManager.getNetworkInfo(TYPE_MOBILE_HIPRI)
		val WIMAX = connectivityManager.getNetworkInfo(TYPE_WIMAX)
		val BLUETOOTH = connectivityManager.getNetworkInfo(TYPE_BLUETOOTH)
		val DUMMY = connectivityManager.getNetworkInfo(TYPE_DUMMY)
		val ETHERNET = connectivityManager.getNetworkInfo(TYPE_ETHERNET)

		// The ten types are OR-ed and short-circuit on the first connected one. isNetworkConnected
		// passes true and false, so the result is simply whether any type is connected.
		return if (MOBILE != null && MOBILE.isConnected || WIFI != null && WIFI.isConnected || MOBILE_DUN != null
			&& MOBILE_DUN.isConnected || MOBILE_HIPRI != null && MOBILE_HIPRI.isConnected
			|| MOBILE_MMS != null && MOBILE_MMS.isConnected || MOBILE_SUPL != null
			&& MOBILE_SUPL.isConnected || WIMAX != null && WIMAX.isConnected || BLUETOOTH != null
			&& BLUETOOTH.isConnected || DUMMY != null && DUMMY.isConnected
			|| ETHERNET != null && ETHERNET.isConnected
		) {
			boolCheckAll
		} else {
			initFlag
		}
	}


	fun getCurrentNetwork(context: Context?): String {

		// Stays "No Connection" for a null context, a missing manager, no active network, or an
		// unlisted type. For example, TYPE_DUMMY (8) falls to else.
		var networkName = "No Connection"

		if (context == null) {
			getLogger().logMessage(
				"NetworkUtil, getCurrentNetwork  context is null : $networkName"

			)
			return networkName
		}

		val connectivityManager = context.getSystemService(
			Context.CONNECTIVITY_SERVICE
		) as? ConnectivityManager

		if (connectivityManager == null) {
			getLogger().logMessage(
				"NetworkUtil, getCurrentNetwork  connectivityManager is null : $networkName"
			)
			return networkName
		}

		val networkInfo = connectivityManager.activeNetworkInfo

		if (networkInfo == null) {
			getLogger().logMessage(
				"NetworkUtil, getCurrentNetwork  networlList is null : $networkName"
			)
			return networkName
		}

		// All four mobile subtypes (DUN, HIPRI, MMS, SUPL) report "Cellular", the same as
		// TYPE_MOBILE.
		when (networkInfo.type) {
			TYPE_ETHERNET -> {
				networkName = "Ethernet"
			}
			TYPE_MOBILE -> {
				networkName = "Cellular"
			}
			TYPE_WIFI -> {
				networkName = "Wi-Fi"
			}
			TYPE_WIMAX -> {
				networkName = "WIMAX"
			}
			TYPE_BLUETOOTH -> {
				networkName = "Bluetooth"
			}
			TYPE_MOBILE_DUN -> {
				networkName = "Cellular"
			}
			TYPE_MOBILE_HIPRI -> {
				networkName = "Cellular"
			}
			TYPE_MOBILE_MMS -> {
				networkName = "Cellular"
			}
			TYPE_MOBILE_SUPL -> {
				networkName = "Cellular"
			}
			else -> {}
		}
		return networkName
	}

	fun getCurrentNetworkIPAddress(context: Context?): String {

		// Fixed at true, so every Inet6Address is skipped and only IPv4 addresses can be returned
		// from the loop.
		val ipv4 = true
		val localhost = "localhost"

		if (context == null) {
			getLogger().logMessage(
				"NetworkUtil, getCurrentNetworkIPAddress  context is null: $localhost"
			)
			return localhost
		}
		val connectivityManager = context.getSystemService(
			Context.CONNECTIVITY_SERVICE
		) as? ConnectivityManager

		if (connectivityManager == null) {
			getLogger().logMessage(
				"NetworkUtil, getCurrentNetworkIPAddress  connectivityManager is null: $localhost"
			)
			return localhost
		}

		try {
			// Read once; every candidate address is judged against this single snapshot of the
			// active network.
			var mNetworkInfo = connectivityManager.activeNetworkInfo
			val interfaces: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
			while (interfaces.hasMoreElements()) {
				val networkInterface: NetworkInterface = interfaces.nextElement()
				val addresses: Enumeration<InetAddress> = networkInterface.inetAddresses
				while (addresses.hasMoreElements()) {
					val address: InetAddress = addresses.nextElement()
					if (ipv4) {
						if (address is Inet6Address) {
							continue
						}
					}
					if (!address.isLoopbackAddress) {

						if (mNetworkInfo != null && mNetworkInfo.typeName != null
							&& mNetworkInfo.typeName.equals("WIFI", true)
						) {
							for (item in wifiInterfaces) {
								if (networkInterface.displayName.startsWith(item)) {
									return address.hostAddress ?: localhost
								}
							}
						} else if (mNetworkInfo != null && mNetworkInfo.typeName != null
							&& mNetworkInfo.typeName.equals("MOBILE", true)
						) {
							for (item in mobileInterfaces) {
								if (networkInterface.displayName.startsWith(item)) {
									return address.hostAddress ?: localhost
								}
							}
						}
					}
				}
			}
		} catch (e: Exception) {
			// Any enumeration failure is logged and swallowed; execution continues to the
			// host-name fallback.
			getLogger().logMessage(
				"NetworkUtil, [getCurrentNetworkIPAddress] Exception", e
			)
		}

		// The fallback yields the local host's name, not an IP address, and "localhost" if that
		// name is null, empty or its lookup throws.
		var inetAddress: String? = localhost

		try {
			val localHost: InetAddress = InetAddress.getLocalHost()

			inetAddress = localHost.hostName
			if (inetAddress == null) {
				inetAddress = localhost
			}
		} catch (e: Exception) {
			getLogger().logMessage(
				"NetworkUtil, [getCurrentNetworkIPAddress] error occur when get HostName", e
			)
			inetAddress = localhost
		}

		if (inetAddress == null || inetAddress.length == 0) {
			inetAddress = localhost
		}

		return inetAddress
	}

	/**
	 * Checks whether any known network type reports a connection.
	 *
	 * @param context
	 * @return false if context is null or no network type is connected
	 */
	fun isNetworkConnected(context: Context?): Boolean {
		// Passing true as the connected result and false as the fallback makes resolveConnection
		// answer the question directly.
		return resolveConnection(context, TRUE_FLAG, FALSE_FLAG)
	}
}
