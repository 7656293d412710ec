/*
 * Builds image URLs for the viewer: appendSizeParam adds a type parameter chosen by screen
 * resolution, and buildServiceUrl wraps an outside URL in a request to the phinf image host.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import com.navercorp.android.selective.livecommerceviewer.tools.utils.ScreenUtils
import org.apache.commons.lang3.StringUtils
import urls.UrlEncoder
import urls.ViewerUrls

object ImageUrlBuilder {
    private const val paramSeparator = "&"
    private const val queryStart = "?"
    private const val typePrefix = "type="
    private const val nullLiteral = "null"
    const val thumbnailType = "dthumb"
    const val lowSizeParam = "f180_180_q90"
    const val highSizeParam = "f180_180_q90"

    /**
     * URL에 size 파라미터를 붙입니다.
     * - service=selective 없이 이미 type= 파라미터가 있는 URL은 그대로 반환합니다.
     * - dthumb가 이미 포함된 URL은 '&type=' 형태로 붙입니다.
     * - 고해상도 여부에 따라 size를 선택합니다.
     */
    fun appendSizeParam(url: String?, lowSize: String, highSize: String = lowSize): String? {
        if (url.isNullOrBlank()) {
            return url
        }
        // A URL that already carries type= is returned unchanged, unless it also has
        // service=selective, in which case another type parameter is still appended.
        if (url.lacksServiceParam() && url.hasTypePrefix()) {
            return url
        }

        // URLs containing dthumb get "&" and all others get "?", e.g. "a.jpg" with f180_180_q90 on
        // a low-resolution screen becomes "a.jpg?type=f180_180_q90".
        val separator = if (url.contains(thumbnailType)) paramSeparator else queryStart
        val sizeParam = if (ScreenUtils.isHighResolution) {
            highSize.typeParam()
        } else {
            lowSize.typeParam()
        }
        return StringBuilder(url).append(separator).append(sizeParam).toString()
    }

    private fun String?.typeParam(): String {
        // A blank size or the literal text null yields an empty string, so only the separator is
        // appended.
        return if (!StringUtils.isBlank(this) && nullLiteral != this) {
            "$typePrefix$this"
        } else {
            ""
        }
    }

    /**
     * 외부 이미지 URL을 type, src, service 파라미터를 가진 이미지 서버 URL로 감쌉니다.
     */
    fun buildServiceUrl(url: String, type: String): String {
        if (url.isEmpty()) {
            return url
        }
        val phinfHost = ViewerUrls.phinfUrl
        val sb = StringBuilder(phinfHost)
        sb.append("/?type=$type")
        // The source URL sits between URL-encoded double quotes and is appended as given.
        sb.append("&src=${urls.UrlEncoder.encode("\"", "UTF-8")}$url${urls.UrlEncoder.encode("\"", "UTF-8")}")
        sb.append("&service=selective")

        return sb.toString()
    }

    private fun String.hasTypePrefix(): Boolean {
        return this.contains(typePrefix)
    }

    private fun String.lacksServiceParam(): Boolean {
        return !this.contains("service=selective")
    }
}
