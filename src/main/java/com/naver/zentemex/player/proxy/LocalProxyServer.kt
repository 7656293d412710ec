/*
 * Runs a local NanoHTTPD server that relays GET requests to contentUrl's server, reusing the
 * requested path and query, and streams the upstream body back with the upstream headers. Each GET
 * opens a fresh upstream data source. A subclass can swap the target URL or answer directly
 * through interceptRange, which by default defers to interceptUrl. Other methods fall through to
 * the base server.
 */
package com.naver.zentemex.player.proxy

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.naver.zentemex.utils.buildUri
import fi.iki.elonen.NanoHTTPD as HttpServer
import fi.iki.elonen.NanoHTTPD.IHTTPSession as Session
import com.naver.zentemex.player.proxy.HttpProxy.StreamResponse

open class LocalProxyServer(
    val contentUrl: Uri,
    domain: String = "127.0.0.1",
    port: Int = ProxyDefaults.defaultPort(),
) : HttpServer(domain, port) {

    /**
     * Address a player uses in place of contentUrl: the path and query stay the same, but the
     * scheme becomes http and the authority becomes the local domain:port.
     */
    val proxyUri: Uri = contentUrl.buildUpon()
        .scheme("http")
        .encodedAuthority("$domain:$port")
        .build()

    private val httpFactory = DefaultHttpDataSource.Factory()
        .setUserAgent("Secure-Live")

    override fun serve(session: Session): Response {
        val path = session.uri
        val query = session.queryParameterString
        return when (session.method) {
            Method.GET -> {
                var url = contentUrl.buildUri { appendPathAndQuery(path, query) }

                // Range 헤더 파싱
                var start = 0L
                var end = Long.MAX_VALUE
                // "bytes=100-199" gives start 100 and end 199, "bytes=100-" leaves end at
                // Long.MAX_VALUE, and any header without the bytes= prefix keeps 0 to
                // Long.MAX_VALUE.
                session.headers["Range"]?.trim()?.let {
                    if (it.startsWith("bytes=")) {
                        val range = it.substring(6).split("-")
                        start = range[0].toLongOrNull() ?: 0L
                        end = range.getOrElse(1) { null }?.toLongOrNull() ?: Long.MAX_VALUE
                    }
                }

                // 하위 클래스가 요청 url을 바꾸거나 응답을 직접 돌려줄 수 있다.
                interceptRange(url, start, end)?.run {
                    // A non-null pair replaces the URL, and a non-null Response inside it is
                    // returned at once without opening an upstream connection.
                    url = first
                    second?.let { return it }
                }

                // 스트림 연결 생성
                val source = httpFactory.createDataSource()
                // The upstream request always starts at offset 0 with unbounded length, so the
                // parsed range reaches only interceptRange.
                var contentLength = source.open(
                    DataSpec(url, 0L, -1L, null, DataSpec.FLAG_ALLOW_GZIP)
                )

                // 응답 데이터 생성
                if (source.responseHeaders["Transfer-Encoding"]?.contains("chunked") == true) {
                    // A chunked upstream body is sent with unknown length (-1); otherwise a
                    // Content-Length header overrides the length that open returned.
                    contentLength = -1L
                } else {
                    source.responseHeaders["Content-Length"]?.get(0)?.let { contentLength = it.toLong() }
                }

                val response = StreamResponse(
                    status = Response.Status.OK,
                    dataSource = source,
                    contentLength = contentLength,
                )

                // 연결된 url의 응답 헤더를 로컬 응답 헤더에 그대로 복사합니다.
                source.responseHeaders.forEach { (key, values) ->
                    if (key != null && values.size >= 1) response.addHeader(key, values[0])
                }

                response
            }

            else -> {
                super.serve(session)
            }
        }
    }

    protected open fun interceptUrl(url: Uri): Pair<Uri, Response?>? {
        return null
    }

    protected open fun interceptRange(url: Uri, start: Long, end: Long): Pair<Uri, Response?>? {
        return interceptUrl(url)
    }

    protected fun createStatusResponse(code: Int): Response {
        // A code with no matching status falls back to NOT_FOUND, for example 999.
        val status = Response.Status.values().firstOrNull { it.requestStatus == code }
            ?: Response.Status.NOT_FOUND
        return newFixedLengthResponse(status, "text/plain", status.description)
    }

    private fun Uri.Builder.appendPathAndQuery(path: String, query: String?) {
        encodedPath(path)
        // A null or empty query leaves the builder's query as it was.
        if (!query.isNullOrEmpty()) {
            encodedQuery(query)
        }
    }
}
