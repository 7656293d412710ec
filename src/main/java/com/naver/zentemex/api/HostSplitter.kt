package com.naver.zentemex.api

import android.net.Uri

/**
 * Splits a URL's host at its first dot, e.g. "a.b.c" gives ("a", "b.c"); null for a null URL, no
 * host, no dot or a leading dot.
 */
internal object HostSplitter : (String?) -> Pair<String, String>? {
    override fun invoke(url: String?): Pair<String, String>? {
        if (url == null) return null

        val uri = Uri.parse(url)
        val host = uri.host
        val firstDot = host?.indexOf('.') ?: -1
        // firstDot is -1 when the host is missing, so this check runs before the non-null
        // assertion.
        if (firstDot <= 0 || firstDot >= host!!.length) return null

        return Pair(
            host.substring(0, firstDot),
            host.substring(firstDot + 1),
        )
    }
}
