/*
 * Reads the first value of a named query parameter as a name-value pair. The value is URL-encoded
 * as UTF-8 when encode is set. A missing parameter gives null.
 */
package com.naver.zentemex.api

import android.net.Uri
import java.net.URLEncoder

internal class QueryParamReader(
    private val uri: Uri,
    private val encode: Boolean
) : (String) -> Pair<String, String>? {
    override fun invoke(name: String): Pair<String, String>? =
        uri.getQueryParameters(name)?.takeIf {
            it.isNotEmpty()
        }?.first()?.let {
            Pair(
                name,
                if (encode) URLEncoder.encode(it, "UTF-8") else it
            )
        }
}
