/*
 * Immutable description of a stream's DRM setup. Its companion rebuilds it from the JSONObject
 * that toContentProtectionDto writes with the shared key constants. fromJson never throws: null
 * input, an unknown drmSystem or any parse error gives null.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.getStringOrNull
import org.json.JSONObject

/**
 * How a stream is protected: its DRM system, the licence server and token, the headers of the
 * licence request and the query parameters added to the stream's URLs.
 */
data class ContentProtection @JvmOverloads constructor(
    val drmSystem: DrmSystem,
    val licenseUrl: String? = null,
    val token: String? = null,
    val licenseHeaders: Map<String, String>? = null,
    val urlParams: Map<String, String>? = null,
    val httpCertificate: String? = null
) {
    companion object {
        const val JSON_KEY_DRM_SYSTEM = "drmSystem"
        const val JSON_KEY_LICENSE_URL = "licenseUrl"
        const val JSON_KEY_TOKEN = "token"
        const val JSON_KEY_LICENSE_HEADERS = "licenseHeaders"
        const val JSON_KEY_URL_PARAMS = "urlParams"
        const val JSON_KEY_HTTP_CERTIFICATE = "httpCertificate"

        /** Reads what [toContentProtectionDto] wrote; an unknown DRM system or a parse failure gives null. */
        fun fromJson(json: JSONObject?): ContentProtection? = try {
            json?.let {
                // The return null inside let leaves fromJson itself when DrmSystem.findByName
                // finds no match, so no ContentProtection is built.
                ContentProtection(
                    DrmSystem.findByName(it.getStringOrNull(JSON_KEY_DRM_SYSTEM)) ?: return null,
                    it.getStringOrNull(JSON_KEY_LICENSE_URL),
                    it.getStringOrNull(JSON_KEY_TOKEN),
                    it.optJSONObject(JSON_KEY_LICENSE_HEADERS)?.toStringMap(),
                    it.optJSONObject(JSON_KEY_URL_PARAMS)?.toStringMap(),
                    it.getStringOrNull(JSON_KEY_HTTP_CERTIFICATE)
                )
            }
        } catch (t: Throwable) {
            // Throwable is caught, not only JSONException, so any failure while reading fields
            // also gives null.
            null
        }

        /**
         * Every key is mapped through optString, so a number 5 becomes "5" and a nested value
         * becomes its JSON text.
         */
        private fun JSONObject.toStringMap(): Map<String, String> =
            keys().asSequence().associateWith { key -> optString(key) }
    }
}
