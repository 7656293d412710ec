/*
 * Caches device, app and session fields in a concurrent map that forms the base attribute set of
 * every log. Most refresh methods write their key only when it is missing, so those values are
 * computed once and then reused, SessionID included. host and NetworkType are the exception:
 * updateNetworkHost and updateNetworkType overwrite them whenever called, as
 * NetworkChangeReceiver's task does. fillInBasicInfo and getAttribute run the refresh path first,
 * so a key that failed earlier is retried on later calls.
 */
package com.naver.nelo.sdk.android.log

import android.annotation.SuppressLint
import android.os.Build
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.EventBuffer
import com.naver.nelo.sdk.android.logger.logDebug
import com.naver.nelo.sdk.android.logger.logError
import com.naver.nelo.sdk.android.logger.logWarning
import com.naver.nelo.sdk.android.utils.SystemInfo
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.LogConfig
import com.naver.nelo.sdk.android.utils.NetworkHelper
import com.naver.nelo.sdk.android.utils.UuidUtils
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("StaticFieldLeak")
object BasicInfoManager {
    private val context = AppLogger.getContext()
    /**
     * Shared between logging threads and the network updater task. ConcurrentHashMap rejects null
     * values, so every writer must supply a non-null one.
     */
    private val attributes = ConcurrentHashMap<String, Any>(16)

    init {
        try {
            // An init failure is only logged; missing keys are filled by later refreshAll calls.
            refreshAll()
        } catch (ex: Exception) {
            logError(LogConfig.TAG_NELO2, "BasicInfoManager, init error", ex)
        }
    }

    /**
     * An exception stops the sequence, so every key after the failing one stays missing until the
     * next call. Keys already present are skipped.
     */
    private fun refreshAll() {
        refreshNetworkType()
        refreshHost()
        refreshInstallId()
        refreshRooted()
        refreshCarrier()
        refreshCountryCode()
        refreshSessionId()
        refreshPlatform()
        refreshDeviceModel()
        refreshSdkVersion()
        refreshLocale()
        refreshLogSource()
        refreshLogType()
        refreshProcessName()
    }

    private fun refreshCarrier() {
        if (!attributes.containsKey("Carrier")) {
            // The non-null assertion throws when no carrier name is available. init and
            // fillInBasicInfo catch that, but getAttribute lets it propagate.
            attributes["Carrier"] = SystemInfo.getCarrierName(context)!!
        }
    }

    private fun refreshCountryCode() {
        if (!attributes.containsKey("CountryCode")) {
            attributes["CountryCode"] = SystemInfo.getCountryCode(context)!!
        }
    }

    private fun refreshDeviceModel() {
        if (!attributes.containsKey("DeviceModel")) {
            attributes["DeviceModel"] = Build.MODEL
        }
    }

    private fun refreshInstallId() {
        if (!attributes.containsKey("NeloInstallID")) {
            // Read from EventBuffer only once, then reused for every later log.
            attributes["NeloInstallID"] = EventBuffer.getInstallId()
        }
    }

    private fun refreshLocale() {
        if (!attributes.containsKey("Locale")) {
            attributes["Locale"] = SystemInfo.getLanguage2()
        }
    }

    private fun refreshLogSource() {
        if (!attributes.containsKey("logSource")) {
            attributes["logSource"] = "nelo2-android"
        }
    }

    private fun refreshLogType() {
        if (!attributes.containsKey("logType")) {
            attributes["logType"] = "nelo2-log"
        }
    }

    private fun refreshSdkVersion() {
        if (!attributes.containsKey("NeloSDK")) {
            attributes["NeloSDK"] = "1.3.0"
        }
    }

    /**
     * Written as an if/else expression so both branches return Unit. It only fills a missing host;
     * later changes come from updateNetworkHost.
     */
    private fun refreshHost() = if (!attributes.containsKey("host")) {
        updateNetworkHost()
    } else {
        Unit
    }

    private fun refreshNetworkType() = if (!attributes.containsKey("NetworkType")) {
        updateNetworkType()
    } else {
        Unit
    }

    private fun refreshPlatform() {
        if (!attributes.containsKey("Platform")) {
            // Example: a RELEASE of "13" stores "Android 13".
            val platformVersion = String.format("Android %s", Build.VERSION.RELEASE)
            attributes["Platform"] = platformVersion
        }
    }

    private fun refreshProcessName() {
        if (!attributes.containsKey("processName")) {
            attributes["processName"] = AppInfoUtils.getProcessName(context)!!
        }
    }

    private fun refreshRooted() {
        if (!attributes.containsKey("Rooted")) {
            // Stored as text, "Rooted" or "Not Rooted", not as a boolean.
            val rooted: String = if (SystemInfo.isRooted()) "Rooted" else "Not Rooted"
            attributes["Rooted"] = rooted
        }
    }

    private fun refreshSessionId() {
        if (!attributes.containsKey("SessionID")) {
            // Because the key is never removed, a single random UUID serves as the session ID for
            // the whole process.
            attributes["SessionID"] = UuidUtils.format(UUID.randomUUID(), "-")
        }
    }

    fun start() = Unit

    /**
     * Existing keys in attrs are overwritten by the cached values. If any refresh throws, the copy
     * is skipped, attrs stays as passed in, and Unit is returned after the warning.
     */
    fun fillInBasicInfo(attrs: ConcurrentHashMap<String, Any>) = try {
        refreshAll()
        attrs.putAll(attributes)
    } catch (ex: Exception) {
        logWarning(LogConfig.TAG_NELO2, "BasicInfoManager, fillInBasicInfo error", ex)
        Unit
    }

    /**
     * Each known key runs only its own refresh and returns the cached value's toString, and
     * exceptions from that refresh propagate. Unknown keys log a warning and return null.
     */
    fun getAttribute(key: String): String? {
        var value: String?

        when (key) {
            "Carrier" -> {
                refreshCarrier()
                value = attributes[key].toString()
            }

            "SessionID" -> {
                refreshSessionId()
                value = attributes[key].toString()
            }

            "processName" -> {
                refreshProcessName()
                value = attributes[key].toString()
            }

            "host" -> {
                refreshHost()
                value = attributes[key].toString()
            }

            "logType" -> {
                refreshLogType()
                value = attributes[key].toString()
            }

            "logSource" -> {
                refreshLogSource()
                value = attributes[key].toString()
            }

            "NetworkType" -> {
                refreshNetworkType()
                value = attributes[key].toString()
            }

            "NeloInstallID" -> {
                refreshInstallId()
                value = attributes[key].toString()
            }

            "Rooted" -> {
                refreshRooted()
                value = attributes[key].toString()
            }

            "Platform" -> {
                refreshPlatform()
                value = attributes[key].toString()
            }

            "DeviceModel" -> {
                refreshDeviceModel()
                value = attributes[key].toString()
            }

            "CountryCode" -> {
                refreshCountryCode()
                value = attributes[key].toString()
            }

            "Locale" -> {
                refreshLocale()
                value = attributes[key].toString()
            }

            "NeloSDK" -> {
                refreshSdkVersion()
                value = attributes[key].toString()
            }

            else -> {
                logWarning(LogConfig.TAG_NELO2, "getAttribute, key = [$key] not found")
                value = null
            }
        }
        return value
    }

    /**
     * Overwrites unconditionally. If no address is found, the non-null assertion throws before the
     * write, so the previous host stays.
     */
    fun updateNetworkHost() {
        val hostType = NetworkHelper.getCurrentNetworkIPAddress(context)

        attributes["host"] = hostType!!

        logDebug(
            LogConfig.TAG_NELO2,
            "updateNetworkHost, Thread = " + Thread.currentThread()
        )
    }

    /**
     * Overwrites unconditionally; it is reached through refreshNetworkType only when the key is
     * missing, and from NetworkInfoUpdater on every connectivity broadcast.
     */
    fun updateNetworkType() {
        val networkType = NetworkHelper.getCurrentNetwork(context)

        attributes["NetworkType"] = networkType

        logDebug(
            LogConfig.TAG_NELO2,
            ("updateNetworkType, Thread = " + Thread.currentThread() + ", NETWORK_TYPE = " +
                    attributes["NetworkType"])
        )
    }
}
