package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.MimeTypeUtil
import com.naver.zentemex.utils.getStringOrNull
import com.naver.zentemex.utils.parseUri
import org.json.JSONObject

/**
 * MediaText class
 *
 * Definition of Text rendition object.
 *
 * @property id unique string id of this object
 * @property uri source uri
 * @property language language of the text
 * @property country country code
 * @property locale locale string
 * @property displayName display name for this object.
 *
 * @property type type string
 * @property fanName fan name string
 *
 * @property embedded whether the text is embedded
 * @property isOriginal whether the text is in the content's original language
 */
data class MediaText(

    val id: String,
    val uri: Uri? = null,
    val language: String? = null,
    val country: String? = null,
    val locale: String? = null,
    val displayName: String? = null,
    val type: String? = null,
    val fanName: String? = null,
    val subLabel: String? = null,
    val mimeType: String? = uri?.let { MimeTypeUtil.inferMimeType(it.toString()) },
    val embedded: Boolean = false,
    val isOriginal: Boolean = false
) {

    companion object MediaTextParser {
        const val JSON_KEY_ID = "id"
        const val JSON_KEY_URI = "uri"
        const val JSON_KEY_LANGUAGE = "language"
        const val JSON_KEY_COUNTRY = "country"
        const val JSON_KEY_LOCALE = "locale"
        const val JSON_KEY_DISPLAY_NAME = "displayName"
        const val JSON_KEY_TYPE = "type"
        const val JSON_KEY_FAN_NAME = "fanName"
        const val JSON_KEY_SUB_LABEL = "subLabel"
        const val JSON_KEY_MIME_TYPE = "mimeType"
        const val JSON_KEY_EMBEDDED = "embedded"

        /**
         * Any exception during parsing yields null rather than a partial MediaText, so callers
         * only need a null check.
         */
        fun fromJson(json: JSONObject?): MediaText? = try {
            if (json == null) {
                null
            } else {
                // optString gives an empty id when the key is absent, so a MediaText is still
                // built without an id.
                MediaText(
                    json.optString(JSON_KEY_ID),
                    json.getStringOrNull(JSON_KEY_URI)?.let { uriString ->
                        uriString.parseUri()
                    },
                    json.getStringOrNull(JSON_KEY_LANGUAGE),
                    json.getStringOrNull(JSON_KEY_COUNTRY),
                    json.getStringOrNull(JSON_KEY_LOCALE),
                    json.getStringOrNull(JSON_KEY_DISPLAY_NAME),
                    json.getStringOrNull(JSON_KEY_TYPE),
                    json.getStringOrNull(JSON_KEY_FAN_NAME),
                    json.getStringOrNull(JSON_KEY_SUB_LABEL),
                    json.getStringOrNull(JSON_KEY_MIME_TYPE)
                        ?: json.getStringOrNull(JSON_KEY_URI)?.parseUri()?.let { MimeTypeUtil.inferMimeType(it.toString()) },
                    json.optBoolean(JSON_KEY_EMBEDDED, false)
                )
            }

        } catch (t: Throwable) {
            // Catching Throwable also covers a failing parseUri on a malformed uri string.
            null
        }
    }

}
