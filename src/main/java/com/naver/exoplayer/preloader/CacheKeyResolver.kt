/*
 * Builds and reads cache keys that tag a URI path with a cache_content_id query parameter, so
 * cached data can be traced back to its content.
 */
package com.naver.exoplayer.preloader

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec

object CacheKeyResolver {

    private fun appendId(uri: Uri, id: String): Uri {
        if (uri == Uri.EMPTY || id.isNullOrEmpty()) {
            return uri
        }
        return uri.buildUpon().appendQueryParameter("cache_content_id", id).build()
    }

    private fun appendIdToPath(path: String, id: String): String {
        if (path.isNullOrEmpty() || id.isNullOrEmpty()) {
            return path
        }
        return appendId(Uri.parse(path), id).toString()
    }

    fun getCacheKeyFromUri(uri: Uri, id: String): String {
        return uri.path?.let { path ->
            if (id.isNullOrEmpty()) {
                path
            } else {
                appendIdToPath(path, id)
            }
        } ?: uri.toString()
    }

    /**
     * A non-empty key already set on the DataSpec wins over the URI-derived one.
     */
    fun resolveSpecKey(spec: DataSpec, id: String): String {
        return spec.key?.takeUnless { it.isEmpty() }
               ?.toString()
               ?: getCacheKeyFromUri(spec.uri, id)
    }


    fun getContentId(uri: Uri?): String? {
        return uri?.getQueryParameter("cache_content_id")
    }

    fun parseContentId(url: String?): String? {
        return if (url.isNullOrEmpty()) {
            null
        } else {
            getContentId(Uri.parse(url))
        }
    }
}
