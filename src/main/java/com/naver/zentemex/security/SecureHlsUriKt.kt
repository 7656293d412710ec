package com.naver.zentemex.security

import android.net.Uri
import com.naver.zentemex.utils.parseUri

private const val SCHEME = "shls"
private const val HOST = "download"
private const val URI_PARAM = "uri"
private const val MD5_PARAM = "md5"

/**
 * Returns (null, null) for any URI whose scheme and host do not match. Otherwise it returns the
 * two parameter values, and each of them may be null.
 */
fun Uri.parseSecureHlsDownloadUri(): Pair<String?, String?> = if (scheme == SCHEME && host == HOST) {
    getQueryParameter(URI_PARAM) to getQueryParameter(MD5_PARAM)
} else {
    null to null
}

/**
 * An empty string gives Uri.EMPTY, and an input that is already wrapped is returned as parsed, so
 * wrapping it twice has no extra effect.
 */
fun String.toSecureHlsDownloadUri(md5: String? = null): Uri {
    if (isEmpty()) return Uri.EMPTY
    val uri = this.parseUri()
    if (uri.scheme == SCHEME && uri.host == HOST) {
        return uri
    }
    return Uri.Builder().apply {
        scheme(SCHEME)
        authority(HOST)
        appendQueryParameter(URI_PARAM, this@toSecureHlsDownloadUri)
        // The md5 parameter is left out when md5 is null or empty.
        if (!md5.isNullOrEmpty()) {
            appendQueryParameter(MD5_PARAM, md5)
        }
    }.build()
}
