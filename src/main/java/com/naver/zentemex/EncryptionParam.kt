/*
 * Holds an encryption method, a key URL and optional key attributes, and builds one from a JSON
 * object whose field names are the companion constants.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.getStringOrNull
import org.json.JSONObject

data class EncryptionParam(
    val method: EncryptionMethod,
    val url: String,
    val keyId: String? = null,
    val iv: String? = null,
    val keyFormat: String? = null,
    val keyFormatVersions: String? = null
) {
    companion object {
        const val KEY_METHOD_TEXT = "methodText"
        const val KEY_URL = "url"
        const val KEY_ID = "keyId"
        const val KEY_IV = "iv"
        const val KEY_FORMAT = "keyFormat"
        const val KEY_FORMAT_VERSIONS = "keyFormatVersions"

        /**
         * If anything thrown while building is caught by runCatching, such as from
         * EncryptionMethod.fromValue, the result is null. A missing url becomes an empty string
         * through optString.
         */
        fun fromJson(json: JSONObject): EncryptionParam? =
            runCatching {
                EncryptionParam(
                    EncryptionMethod.fromValue(json.optString(KEY_METHOD_TEXT)),
                    json.optString(KEY_URL),
                    json.getStringOrNull(KEY_ID),
                    json.getStringOrNull(KEY_IV),
                    json.getStringOrNull(KEY_FORMAT),
                    json.getStringOrNull(KEY_FORMAT_VERSIONS),
                )
            }.getOrNull()
    }
}
