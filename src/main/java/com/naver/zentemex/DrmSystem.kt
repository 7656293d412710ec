package com.naver.zentemex

import java.util.UUID

/**
 * Drm System
 *
 * @property drmName name of the DRM system
 * @property systemId system id of the DRM system as a UUID string
 */
enum class DrmSystem constructor(val drmName: String, val systemId: String) {

    /**
     * Indicate that the drmName is WIDEVINE.
     */
    WIDEVINE("widevine", "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"),

    /**
     * Indicate that the drmName is PLAYREADY.
     */
    PLAYREADY("playready", "9a04f079-9840-4286-ab92-e65be0885f95"),

    /**
     * Indicate that the drmName is CLEARKEY.
     */
    CLEAR_KEY("clearkey", "e2719d58-a985-b3c9-781a-b030af78d30e"),

    /**
     * Indicate that the drmName is Custom SecureVod.
     */
    SECURE_VOD("securevod", "00000000-0000-0000-0000-000000000000"),

    /**
     * ncg
     */
    NCG("ncg", "00000000-0000-0000-0000-000000000001"),

    /**
     * pallycon
     */
    PALLYCON("pallycon", "00000000-0000-0000-0000-000000000002"),

    /**
     * Live Streaming GDA
     */
    SECURE_LIVE_GDA("akamai-gda", "00000000-0000-0000-0000-000000000003"),

    /**
     * Live Streaming SMP
     */
    SECURE_LIVE_SMP("akamai-smp", "00000000-0000-0000-0000-000000000004"),

    /**
     * FairPlay-style HLS whose segments carry the licence token
     */
    NAVER_FAIRPLAY("naver-fairplay", "00000000-0000-0000-0000-000000000005"),

    /**
     * Indicate that the drmName is COMMON.
     */
    COMMON("common", "1077efec-c0b2-4d02-ace3-3c1e52e2fb4b");

    /**
     * Throws IllegalArgumentException if systemId is not a valid UUID string; the built-in values
     * all parse.
     */
    fun toUuid(): UUID = UUID.fromString(systemId)

    companion object {
        // Matching ignores case, so "Widevine" and "WIDEVINE" both return WIDEVINE.
        fun findByName(name: String?): DrmSystem? {
            // Null or empty names return null before the search rather than matching nothing by
            // scan.
            if (name.isNullOrEmpty()) {
                return null
            }
            // Returns the first match in declaration order, or null when no drmName matches.
            return values().find { it.drmName.equals(name, true) }
        }
    }
}
