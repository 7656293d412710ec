package com.naver.zentemex.offline

import android.net.Uri
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.MediaText
import com.naver.zentemex.SourceType
import com.naver.zentemex.utils.getStringOrNull
import org.json.JSONObject
import java.io.File

/**
 * 컨텐츠 다운로드를 위해 필요한 정보를 포함한다.
 *
 * @param uri 다운로드될 미디어 위치
 * @param file 다운로드된 미디어 위치, 없는 경우 [uri]를 통해 다운로드 받는다.
 * @param md5 다운로드된 미디어의 해시값
 * @param title 제목
 * @param coverImageUri 섬네일 이미지 주소
 * @param bitrate 다운로드가 완료된 비트레이트
 * @param licenseRequired 라이센스 사용 여부
 * @param secureParameters 보안 MPD 파라메터
 * @param mediaTexts 미디어 텍스트
 * @param downloadType 다운로드 유형
 */
data class DownloadMeta(
    val uri: Uri,
    val file: File? = null,
    val md5: String? = null,
    val title: String? = null,
    val coverImageUri: Uri = Uri.EMPTY,
    val resolution: Int = 0,
    val bitrate: Int = -1,
    val licenseRequired: Boolean = true,
    val secureParameters: Map<String, String>? = null,
    val contentProtections: List<ContentProtection>? = null,
    val mediaTexts: List<MediaText>? = null,
    val downloadType: DownloadType = contentProtections?.fromContentProtections()
        ?: SourceType.fromUri(uri).toDownloadType()
) {
    fun peekUri() = uri
    fun peekFile() = file
    fun peekMd5() = md5
    fun peekTitle() = title
    fun peekResolution() = resolution
    fun peekBitrate() = bitrate
    fun peekSecureParameters() = secureParameters
    fun peekContentProtections() = contentProtections
    fun peekMediaTexts() = mediaTexts
    fun peekDownloadType() = downloadType

    companion object {
        private const val TAG = "DownloadMeta"

        /**
         * Any failure while decoding or parsing, such as malformed JSON or a non-object array
         * entry that throws, yields null instead of a partial meta.
         */
        fun parse(bytes: ByteArray): DownloadMeta? = runCatching {
            JSONObject(String(bytes)).run {
                // A missing "uri" becomes Uri.EMPTY rather than failing, so callers may get a meta
                // with an empty uri.
                val uri = getStringOrNull("uri")?.let { Uri.parse(it) } ?: Uri.EMPTY
                val file = getStringOrNull("file")?.let { File(it) }
                val md5 = getStringOrNull("md5")
                val title = getStringOrNull("title")
                val coverImageUri = getStringOrNull("coverImageUri")?.let { Uri.parse(it) } ?: Uri.EMPTY
                val resolution = optInt("resolution", 0)
                // Defaults mirror the constructor defaults, so a missing key round-trips to the
                // same value a fresh DownloadMeta would have.
                val bitrate = optInt("bitrate", -1)
                val licenseRequired = optBoolean("licenseRequired", true)
                val secureParameters = optJSONObject("secureParameters")?.run {
                    val map = mutableMapOf<String, String>()
                    // The casts to JSONObject below assume org.json element types; a null or
                    // foreign array entry is skipped via the safe cast.
                    keys().forEach { key ->
                        map[key] = optString(key)
                    }
                    map
                }
                val protections = optJSONArray("contentProtections")?.run {
                    val list = mutableListOf<ContentProtection>()
                    for (i in 0 until length()) {
                        // Entries that fail to convert are dropped silently, so the list can be
                        // shorter than the JSON array or empty.
                        ContentProtection.fromJson(get(i) as? JSONObject)?.run {
                            list.add(this)
                        }
                    }
                    list
                }
                val mediaTexts = optJSONArray("mediaTexts")?.run {
                    val list = mutableListOf<MediaText>()
                    for (i in 0 until length()) {
                        MediaText.fromJson(get(i) as? JSONObject)?.run {
                            list.add(this)
                        }
                    }
                    list
                }
                // The stored type is always passed explicitly, so the constructor's inference from
                // contentProtections or uri never runs on parse; an unknown or missing name falls
                // back to PROGRESSIVE.
                val downloadType = DownloadType.fromName(getStringOrNull("downloadType"), true)
                DownloadMeta(uri, file, md5, title, coverImageUri, resolution, bitrate, licenseRequired, secureParameters, protections, mediaTexts, downloadType)
            }
        }.getOrNull()
    }
}
