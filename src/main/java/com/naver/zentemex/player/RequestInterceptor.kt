/*
 * Defines the request and response values an interceptor sees; an interceptor may return its own
 * Response, call executeRequest to run the request, or return null.
 */
package com.naver.zentemex.player

import android.net.Uri
import com.naver.zentemex.utils.readAsByteArray
import java.io.InputStream

interface RequestInterceptor {
    /**
     * The default returns null without calling executeRequest.
     */
    fun intercept(request: Request, executeRequest: (request: Request) -> Response?): Response? = null

    @Suppress("ArrayInDataClass")
    data class Request(
        val uri: Uri,
        val httpMethod: String? = null,
        val body: ByteArray? = null,
        val headers: Map<String, String> = mapOf(),
        val position: Long = 0,
        val length: Long = -1,
        val extras: Map<String, Any?> = mapOf()
    )

    data class Response(
        val request: Request,
        val data: InputStream,
        val length: Long = 0L,
        val headers: Map<String, List<String>> = mapOf(),
        val error: Throwable? = null
    ) {
        // Read from the stream once, on first access.
        val body by lazy {
            data.readAsByteArray()
        }
        /**
         * Decodes the cached body as UTF-8; each access builds a new String but never reads the
         * stream again.
         */
        val bodyText get() = String(body)
    }
}
