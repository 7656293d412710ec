/*
 * Classifies a media URI into a delivery type. Adaptive formats are recognised by their inferred
 * MIME type, and otherwise progressive download or local file is chosen from the scheme or path.
 * fromString and fromUri both funnel into detectFromUri, and null input ends as UNKNOWN.
 */
package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.utils.MimeTypeUtil
import com.naver.zentemex.utils.parseUri

enum class SourceType {
    FILE,
    PD,
    HLS,
    SS,
    DASH,
    UNKNOWN;

    /**
     * True only for HLS, SS and DASH, the types detected from MIME type rather than from the
     * scheme.
     */
    val isAdaptive: Boolean
        get() = when (this) {
            HLS, SS, DASH -> true
            else -> false
        }

    companion object {
        private fun detectFromUri(uri: Uri): SourceType {
            if (uri == Uri.EMPTY) {
                return UNKNOWN
            }

            // A filename query parameter, when present, is preferred over the full URI for
            // inference. runCatching covers getQueryParameter throwing on non-hierarchical URIs
            // such as mailto:x.
            val type =
                MimeTypeUtil.inferMimeType(runCatching { uri.getQueryParameter("filename") }.getOrNull() ?: uri.toString())
            return when (type) {
                "application/x-mpegURL" -> HLS
                "application/vnd.ms-sstr+xml" -> SS
                "application/dash+xml" -> DASH
                else -> when (uri.scheme) {
                    "http", "https", "HTTP", "HTTPS" -> PD
                    "file" -> FILE
                    else -> {
                        // Scheme-less absolute paths such as /sdcard/a.mp4 count as FILE. Only the
                        // listed case forms of http and https give PD, so Http ends up in this
                        // branch.
                        if (uri.toString().startsWith("/")) {
                            FILE
                        } else {
                            UNKNOWN
                        }
                    }
                }
            }
        }

        fun fromUri(uri: Uri?): SourceType {
            if (uri != null) {
                return detectFromUri(uri)
            }
            return UNKNOWN
        }

        fun fromString(uriString: String?) =
            fromUri(uriString?.parseUri())
    }
}
