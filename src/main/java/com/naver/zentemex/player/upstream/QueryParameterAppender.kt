/*
 * Appends the configured query parameters to each request URI before it is opened. The DataSpec is
 * returned unchanged when the map is null or empty, or when the URI is null or is the Uri.EMPTY
 * instance itself.
 */
package com.naver.zentemex.player.upstream

import android.net.Uri
import android.text.TextUtils
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import java.io.IOException

/**
 * Uri에 query parameter를 추가한다.
 *
 *
 * @suppress
 */
class QueryParameterAppender(
    private val queryParams: Map<String, String>?
) : ResolvingDataSource.Resolver {
    @Throws(IOException::class)
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        if (queryParams == null || queryParams.isEmpty()) {
            return dataSpec
        }
        val uri = dataSpec.uri
        if (uri != null && uri !== Uri.EMPTY) {
            val appendedUri: Uri.Builder = uri.buildUpon()
            for (key in queryParams.keys) {
                if (TextUtils.isEmpty(key)) {
                    continue
                }
                val value = queryParams[key]
                if (TextUtils.isEmpty(value)) {
                    continue
                }
                // This adds a parameter rather than replacing one, so "?a=1" with the entry a→2
                // becomes "?a=1&a=2".
                appendedUri.appendQueryParameter(key, value)
            }
            return dataSpec.withUri(appendedUri.build())
        }
        return dataSpec
    }
}
