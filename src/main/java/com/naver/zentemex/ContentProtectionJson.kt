/*
 * Converts ContentProtection and MediaText to JSONObjects using the same JSON_KEY constants their
 * fromJson functions read. It also reports whether a DRM system can be played through the
 * platform's MediaDrm.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.isFrameworkDrm
import com.naver.zentemex.utils.isSupport
import com.naver.zentemex.utils.putNotEmpty
import com.naver.zentemex.utils.putUri
import com.naver.zentemex.utils.toJsonObject
import org.json.JSONObject

/** The JSON form read back by [ContentProtection.fromJson]. */
fun ContentProtection.toContentProtectionDto(): JSONObject = JSONObject().also { json ->
    json.put(ContentProtection.JSON_KEY_DRM_SYSTEM, drmSystem.drmName)
    // The optional strings go through putNotEmpty, while drmSystem is always written by its
    // drmName so fromJson can look it up again.
    json.putNotEmpty(ContentProtection.JSON_KEY_LICENSE_URL, licenseUrl)
    json.putNotEmpty(ContentProtection.JSON_KEY_TOKEN, token)
    // The two maps pass through toJsonObject, which is called on a nullable map. fromJson reads
    // them with optJSONObject, so any value that is not an object reads back as null.
    json.put(ContentProtection.JSON_KEY_LICENSE_HEADERS, licenseHeaders.toJsonObject())
    json.put(ContentProtection.JSON_KEY_URL_PARAMS, urlParams.toJsonObject())
    json.putNotEmpty(ContentProtection.JSON_KEY_HTTP_CERTIFICATE, httpCertificate)
}

/** The JSON form read back by [MediaText.fromJson]. */
fun MediaText.toMediaTextDto(): JSONObject = JSONObject().also { json ->
    json.put(MediaText.JSON_KEY_ID, id)
    // id and embedded use plain put, the URI uses putUri, and the optional strings use
    // putNotEmpty.
    json.putUri(MediaText.JSON_KEY_URI, uri)
    json.putNotEmpty(MediaText.JSON_KEY_LANGUAGE, language)
    json.putNotEmpty(MediaText.JSON_KEY_COUNTRY, country)
    json.putNotEmpty(MediaText.JSON_KEY_LOCALE, locale)
    json.putNotEmpty(MediaText.JSON_KEY_DISPLAY_NAME, displayName)
    json.putNotEmpty(MediaText.JSON_KEY_TYPE, type)
    json.putNotEmpty(MediaText.JSON_KEY_FAN_NAME, fanName)
    json.putNotEmpty(MediaText.JSON_KEY_SUB_LABEL, subLabel)
    json.putNotEmpty(MediaText.JSON_KEY_MIME_TYPE, mimeType)
    json.put(MediaText.JSON_KEY_EMBEDDED, embedded)
}

/** Whether content of [drmSystem] can be played (and its licence stored) on this device through MediaDrm. */
fun isDrmSupported(drmSystem: DrmSystem?): Boolean =
    drmSystem != null && drmSystem.isFrameworkDrm() && drmSystem.isSupport()
