/*
 * Holds a device's Widevine DRM properties, lets callers check whether a required security level
 * can be met, and serializes the properties to JSON. A single default instance is built lazily
 * from `getDrmInfo()` on first access and is then reused. That instance can be null, so callers of
 * `instance` must handle null. Security levels use the constants 1–3, and -1 means unset.
 */
package com.naver.zentemex.security

import org.json.JSONObject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class WidevineDrmInfo(
    val vendor: String,
    val version: String,
    val description: String,
    val algorithms: String,
    val securityLevel: Int = SECURITY_LEVEL_UNSET,
    val systemId: String,
    val privacyMode: String,
    val sessionSharing: String,
    val usageReportingSupport: String,
    val appId: String,
    val origin: String,
    val hdcpLevel: String,
    val maxHdcpLevel: String,
    val maxNumberOfSessions: Int,
    val numberOfOpenSessions: Int,
    val deviceUniqueId: String,
    val provisioningUniqueId: String,
    val serviceCertificate: String
) {
    companion object {
        const val SECURITY_LEVEL_UNSET = -1
        const val SECURITY_LEVEL_1 = 1
        const val SECURITY_LEVEL_2 = 2
        const val SECURITY_LEVEL_3 = 3

        /**
         * The lazy delegate runs `getDrmInfo()` at most once, even if it returns null.
         */
        private val defaultInstance: WidevineDrmInfo? by lazy { getDrmInfo() }

        /**
         *  WidevineDrmInfo 의 기본 instance.
         */
        val instance: WidevineDrmInfo? get() = defaultInstance

        /**
         * Source retention means this annotation is dropped at compile time and cannot be seen at
         * runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SourceRetained
    }

    /**
     * Compares the required level with this device's level, where a lower number is stronger. L1
     * allows any level, L2 allows every level except 1 (for example required 3 → true, required 1
     * → false), and L3 allows only 3. An unset or unknown device level allows nothing.
     */
    fun isSecurityLevelAllowed(securityLevel: Int): Boolean {
        return when (this.securityLevel) {
            SECURITY_LEVEL_1 -> true
            SECURITY_LEVEL_2 -> securityLevel != SECURITY_LEVEL_1
            SECURITY_LEVEL_3 -> securityLevel == SECURITY_LEVEL_3
            else -> false
        }
    }

    /**
     * The JSON keys match the property names exactly, so renaming a property does not change the
     * JSON output.
     */
    fun toJson(): JSONObject =
        JSONObject().apply {
            put("vendor", vendor)
            put("version", version)
            put("description", description)
            put("algorithms", algorithms)
            put("securityLevel", securityLevel)
            put("systemId", systemId)
            put("privacyMode", privacyMode)
            put("sessionSharing", sessionSharing)
            put("usageReportingSupport", usageReportingSupport)
            put("appId", appId)
            put("origin", origin)

            put("hdcpLevel", hdcpLevel)
            put("maxHdcpLevel", maxHdcpLevel)
            put("maxNumberOfSessions", maxNumberOfSessions)
            put("numberOfOpenSessions", numberOfOpenSessions)

            put("deviceUniqueId", deviceUniqueId)
            put("provisioningUniqueId", provisioningUniqueId)
            put("serviceCertificate", serviceCertificate)
        }
}
