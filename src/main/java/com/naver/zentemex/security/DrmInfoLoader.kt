/*
 * Queries the Android MediaDrm framework for the Widevine scheme and gathers its string and byte
 * properties into a WidevineDrmInfo. It returns null when the device lacks the scheme or a
 * MediaDrm instance cannot be built. getDrmInfo delegates to createDrmInfo, which checks support,
 * constructs the MediaDrm, opens and closes one session, and then hands the instance to
 * readDrmInfo. Each property read is wrapped separately, so one failing key falls back to a
 * default instead of aborting the whole snapshot.
 */
package com.naver.zentemex.security

import android.media.MediaDrm
import android.util.Base64
import com.naver.zentemex.DrmSystem

/**
 * Computed once when the file loads, then reused for both the support check and the MediaDrm
 * constructor.
 */
private val widevineUuid = DrmSystem.WIDEVINE.toUuid()

fun getDrmInfo(): WidevineDrmInfo? {
    return createDrmInfo()
}

private fun readDrmInfo(mediaDrm: MediaDrm): WidevineDrmInfo {
    fun MediaDrm.getPropOrDefault(key: String, default: String = "<unknown>"): String {
        // runCatching turns any exception from getPropertyString, such as one for an unsupported
        // key, into the default value.
        return runCatching { getPropertyString(key) }.getOrDefault(default)
    }

    fun MediaDrm.getBytePropOrDefault(key: String, default: String = "<unknown>"): String {
        // Byte-array properties are Base64-encoded without line breaks so they fit a single string
        // field, and a failed read falls back to the default.
        return runCatching { Base64.encodeToString(getPropertyByteArray(key), Base64.NO_WRAP) }
            .getOrDefault(default)
    }

    return mediaDrm.run {
        val vendor = getPropOrDefault("vendor")
        val version = getPropOrDefault("version")
        val description = getPropOrDefault("description")
        val algorithms = getPropOrDefault("algorithms")
        // A missing property yields "<unknown>", which parseSecurityLevel then maps to -1.
        val securityLevel = getPropOrDefault("securityLevel").parseSecurityLevel()
        val systemId = getPropOrDefault("systemId")
        val privacyMode = getPropOrDefault("privacyMode")
        val sessionSharing = getPropOrDefault("sessionSharing")
        val usageReportingSupport = getPropOrDefault("usageReportingSupport")
        val appId = getPropOrDefault("appId")
        val origin = getPropOrDefault("origin")
        val hdcpLevel = getPropOrDefault("hdcpLevel")
        val maxHdcpLevel = getPropOrDefault("maxHdcpLevel")
        // The "0" default plus toIntOrNull means a missing value and a non-numeric value both end
        // up as 0.
        val maxNumberOfSessions = getPropOrDefault("maxNumberOfSessions", "0").toIntOrNull() ?: 0
        val numberOfOpenSessions = getPropOrDefault("numberOfOpenSessions", "0").toIntOrNull() ?: 0
        val deviceUniqueId = getBytePropOrDefault("deviceUniqueId")
        val provisioningId = getBytePropOrDefault("provisioningUniqueId")
        val serviceCertificate = getBytePropOrDefault("serviceCertificate")
        WidevineDrmInfo(
            vendor, version, description, algorithms,
            securityLevel, systemId, privacyMode, sessionSharing, usageReportingSupport,
            appId, origin, hdcpLevel, maxHdcpLevel, maxNumberOfSessions, numberOfOpenSessions,
            deviceUniqueId, provisioningId, serviceCertificate
        )
    }
}

/**
 * Maps "L1" to 1, "L2" to 2 and "L3" to 3, while any other text, including "<unknown>", gives -1.
 */
private fun String.parseSecurityLevel(): Int {
    return when (this) {
        "L1" -> 1
        "L2" -> 2
        "L3" -> 3
        else -> -1
    }
}

private fun createDrmInfo(): WidevineDrmInfo? {
    val uuid = widevineUuid
    if (!MediaDrm.isCryptoSchemeSupported(uuid)) {
        return null
    }
    // If the constructor throws, the caller gets null instead of an exception.
    val mediaDrm = runCatching { MediaDrm(uuid) }.getOrNull() ?: return null
    // opens and closes a session once; a failure here is ignored and the properties are read anyway
    runCatching {
        val sessionId = mediaDrm.openSession()
        mediaDrm.closeSession(sessionId)
    }
    return readDrmInfo(mediaDrm)
}
