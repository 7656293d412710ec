/*
 * Serializes a DownloadMeta into JSON text and then into bytes, using the same key names that
 * DownloadMeta.parse reads back. toByteArray is the public entry point, and toJson builds the
 * object one field at a time. Before content protections and media texts become JSON arrays, each
 * entry is first mapped through its DTO conversion.
 */
package com.naver.zentemex.offline

import com.naver.zentemex.toContentProtectionDto
import com.naver.zentemex.toMediaTextDto
import com.naver.zentemex.utils.putNotEmpty
import com.naver.zentemex.utils.putUri
import com.naver.zentemex.utils.toJsonArray
import com.naver.zentemex.utils.toJsonObject
import org.json.JSONObject

private const val KEY_URI: String = "uri"
private const val KEY_FILE: String = "file"
private const val KEY_MD5: String = "md5"
private const val KEY_TITLE: String = "title"
private const val KEY_COVER_IMAGE_URI: String = "coverImageUri"
private const val KEY_RESOLUTION: String = "resolution"
private const val KEY_BITRATE: String = "bitrate"
private const val KEY_LICENSE_REQUIRED: String = "licenseRequired"
private const val KEY_SECURE_PARAMETERS: String = "secureParameters"
private const val KEY_CONTENT_PROTECTIONS: String = "contentProtections"
private const val KEY_MEDIA_TEXTS: String = "mediaTexts"
private const val KEY_DOWNLOAD_TYPE: String = "downloadType"

/**
 * String.toByteArray defaults to UTF-8 in Kotlin, which matches the String(bytes) decoding in
 * parse.
 */
fun DownloadMeta.toByteArray(): ByteArray {
    return toJson().toString().toByteArray()
}

private fun DownloadMeta.toJson(): JSONObject = JSONObject().also { json ->
    json.putUri(KEY_URI, uri)
    json.putNotEmpty(KEY_FILE, file?.absolutePath)
    json.putNotEmpty(KEY_MD5, md5)
    json.putNotEmpty(KEY_TITLE, title)
    json.putUri(KEY_COVER_IMAGE_URI, coverImageUri)
    json.put(KEY_RESOLUTION, resolution)
    // An unknown bitrate is stored as -1, the same default that parse applies when the key is
    // missing.
    json.put(KEY_BITRATE, bitrate)
    json.put(KEY_LICENSE_REQUIRED, licenseRequired)
    json.put(KEY_SECURE_PARAMETERS, secureParameters.toJsonObject())
    // In org.json, putting a null value removes the key, so a null list leaves the key absent and
    // parse reads it back as null.
    json.put(KEY_CONTENT_PROTECTIONS, contentProtections?.map { dto -> dto.toContentProtectionDto() }?.toJsonArray())
    json.put(KEY_MEDIA_TEXTS, mediaTexts?.map { dto -> dto.toMediaTextDto() }?.toJsonArray())
    // Only the enum constant name is stored, and parse matches it ignoring case.
    json.put(KEY_DOWNLOAD_TYPE, downloadType.name)
}
