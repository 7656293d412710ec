/*
 * Builds and sends HTTP requests over HttpURLConnection and turns each answer into a text
 * response. The httpGet and httpPost extensions and Http.get and Http.post normalize the address,
 * sign it when given an HMAC key, add a Cookie header and return an HttpRequest that holds
 * everything but sends nothing yet. execute() opens the connection through makeConnection, which
 * either lets the platform follow redirects or follows them itself, dropping credentials on risky
 * hops. It reads the body from the input or error stream, gunzips it when gzip-encoded, can log it
 * under a tag, and always disconnects; executeAsSingle runs the same work on the io scheduler and
 * fails on non-2xx statuses.
 */
@file:JvmName("NotOkHttp")

package com.naver.zentemex.api

import android.net.Uri
import androidx.core.net.toUri
import app.signing.SignatureGenerator
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.net.CookieCache
import com.naver.zentemex.player.Player
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.naver.zentemex.utils.readAsString
import java.io.InputStream
import java.io.PushbackInputStream
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.zip.GZIPInputStream

/**
 * Appends each line of text followed by a newline. With ellipsis, a line equal to the previous
 * appended line is skipped, so runs of repeats collapse: "a\na\nb" becomes "a\nb\n". Null text
 * appends nothing.
 */
private fun StringBuilder.appendMultilineText(text: String?, ellipsis: Boolean = false) = apply {
    if (text != null) {
        var last: String? = null
        StringReader(text)
            .readLines()
            .forEach { line ->
                if (ellipsis && line == last) {
                    // Acts as a continue: only this line is skipped and the loop goes on.
                    return@forEach
                }
                append(line)
                append("\n")
                last = line
            }
    }
}

/**
 * Writes one "key: value" line per header, in the map's iteration order.
 */
private fun StringBuilder.appendHeaders(headers: Map<String, String>) = apply {
    for ((key, value) in headers) {
        append(key)
            .append(": ")
            .append(value)
            .append("\n")
    }
}

/**
 * Passes each line of the builder's current text to Logger2.debug as its own call under the tag.
 * The builder is not cleared.
 */
private fun StringBuilder.flush(tag: String) {
    StringReader(toString())
        .readLines()
        .forEach { Logger2.debug(tag, it) }
}

/**
 * Example: "b".prefix("a") is "ab".
 */
fun String.prefix(prefix: String) = "$prefix$this"

/**
 * Adds only the quote marks that are missing: abc, "abc and abc" all become "abc". A lone quote
 * character starts and ends with one, so it is returned unchanged.
 */
fun String.quote() = if (startsWith("\"") && endsWith("\"")) {
    this
} else if (startsWith("\"")) {
    "$this\""
} else if (endsWith("\"")) {
    "\"$this"
} else {
    "\"$this\""
}

/**
 * Runs the block and swallows any Throwable, Errors included.
 */
private fun quite(block: () -> Unit) {
    try {
        block()
    } catch (ignored: Throwable) {
    }
}

/**
 * Caps the manual redirect loop. The post-increment check lets 21 connections be made before
 * giving up.
 */
private const val MAX_REDIRECTS = 20

/**
 * Drops the Cookie and Authorization headers when a redirect leaves the host or goes from https
 * to http.
 */
private fun Map<String, String>.forRedirect(from: URL, to: URL): Map<String, String> =
    if (from.host.equals(to.host, true) && !(from.protocol == "https" && to.protocol == "http")) {
        // Same host, compared case-insensitively, and no https-to-http downgrade: headers pass
        // through unchanged.
        this
    } else {
        // Header names are matched case-insensitively. Every other header is kept.
        filterKeys { !it.equals("Cookie", true) && !it.equals("Authorization", true) }
    }

/**
 * Wraps a non-empty stream in a gzip decoder; an empty stream is returned as it is.
 */
private fun InputStream.gunzipIfAny(): InputStream {
    // GZIPInputStream reads the gzip header in its constructor and fails on an empty stream, so
    // one byte is probed first.
    val pushback = PushbackInputStream(this)
    val first = pushback.read()
    // The returned pushback wrapper is simply empty to the caller.
    if (first == -1) return pushback
    // Puts the probed byte back so the decoder sees the whole gzip header.
    pushback.unread(first)
    return GZIPInputStream(pushback)
}

private fun makeConnection(
    url: String,
    headers: Map<String, String> = emptyMap(),
    body: String? = null,
    method: String = "GET",
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000
): HttpURLConnection {
    // Without the flag, the platform follows redirects itself, and its HttpURLConnection does not
    // follow hops that switch between http and https.
    if (!allowCrossProtocolRedirects) {
        return makeConnection(
            URL(url),
            headers,
            body,
            method,
            followRedirects = true,
            connectTimeoutMillis = connectTimeoutMillis,
            readTimeoutMillis = readTimeoutMillis
        )
    }
    // Resolves the Location header against the current URL.
    val resolveRedirect = { base: URL, location: String? -> URL(base, location) }
    // These hold the state of the current hop: each redirect may change the URL, strip headers, or
    // turn a POST into a body-less GET.
    var tempUrl = URL(url)
    var redirectCount = 0
    var tempMethod = method
    var tempBody = body
    var tempHeaders = headers
    // Counts 0 through 20 pass, so at most 21 requests. On exhaustion redirectCount has been
    // incremented once more and the message reads 22.
    while (redirectCount++ <= MAX_REDIRECTS) {
        val connection = makeConnection(
            tempUrl,
            tempHeaders,
            tempBody,
            tempMethod,
            followRedirects = false,
            connectTimeoutMillis = connectTimeoutMillis,
            readTimeoutMillis = readTimeoutMillis
        )
        // Reading responseCode sends the request and waits for the status line.
        val responseCode = connection.responseCode
        val location = connection.getHeaderField("Location")
        // GET and HEAD follow 300, 301, 302, 303, 307 and 308 with the same method. Any other
        // status or method ends the loop.
        when {
            (tempMethod == "GET" || tempMethod == "HEAD")
                    && (responseCode == HttpURLConnection.HTTP_MULT_CHOICE
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER
                    || responseCode == 307
                    || responseCode == 308) -> {
                // Releases this hop's connection before opening the next one.
                connection.disconnect()
                val nextUrl = resolveRedirect(tempUrl, location)
                // Headers are filtered using both the old and the new URL, so this must run before
                // tempUrl is replaced.
                tempHeaders = tempHeaders.forRedirect(tempUrl, nextUrl)
                tempUrl = nextUrl
            }
            // POST follows only 300 to 303. A 307 or 308 answer to a POST falls through to else
            // and is returned as it is.
            tempMethod == "POST"
                    && (responseCode == HttpURLConnection.HTTP_MULT_CHOICE
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER) -> {
                connection.disconnect()
                val nextUrl = resolveRedirect(tempUrl, location)
                tempHeaders = tempHeaders.forRedirect(tempUrl, nextUrl)
                tempUrl = nextUrl
                // The next hop becomes a GET with no body, so makeConnection writes no output.
                tempMethod = "GET"
                tempBody = null
            }
            else -> {
                // The connection comes back still open. The caller reads it and must disconnect
                // it.
                return connection
            }
        }
    }
    throw NoRouteToHostException("Too many redirects: $redirectCount")
}

/**
 * Opens one connection to url, configures it, connects, and writes the body if there is one. Both
 * calls above leave allowGzip at its default, true.
 */
private fun makeConnection(
    url: URL,
    headers: Map<String, String> = emptyMap(),
    httpBody: String? = null,
    httpMethod: String = "GET",
    allowGzip: Boolean = true,
    followRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000
): HttpURLConnection {
    return (url.openConnection() as HttpURLConnection).also {
        it.connectTimeout = connectTimeoutMillis
        it.readTimeout = readTimeoutMillis
        it.requestMethod = httpMethod
        // Caller headers go first. A caller-supplied Accept-Encoding is then overwritten by the
        // lines below.
        for ((key, value) in headers) {
            it.setRequestProperty(key, value)
        }
        if (allowGzip) {
            it.setRequestProperty("Accept-Encoding", "gzip")
        } else {
            it.setRequestProperty("Accept-Encoding", "identity")
        }
        // Kotlin's toByteArray encodes as UTF-8, so the length counts bytes, not characters: "é"
        // is 2.
        val dataBytes = httpBody?.toByteArray()
        // Redirect policy, doOutput and streaming mode must all be set before connect(), after
        // which the connection rejects such changes.
        it.instanceFollowRedirects = followRedirects
        if (dataBytes != null) {
            it.doOutput = true
            // Sends Content-Length equal to the byte count and streams the body without buffering
            // it.
            it.setFixedLengthStreamingMode(dataBytes.size)
            it.connect()
            // use closes the output stream once the body is written.
            it.outputStream.use { stream ->
                stream.write(dataBytes)
            }
        } else {
            it.connect()
        }
    }
}

private fun HttpURLConnection.hasTextBody(): Boolean {
    return if (contentLength > 0 || getHeaderField("Transfer-Encoding") == "chunked") {
        contentType
            ?.lowercase(Locale.US)
            ?.let { contentType ->
                contentType.contains("application/xml")
                        || contentType.contains("application/json")
                        || contentType.contains("application/x-mpegurl")
                        || contentType.startsWith("text/")
            } ?: false
    } else {
        // An unknown length (-1) without chunked encoding, or a length of 0, gives false even for
        // text types.
        false
    }
}

/**
 * Returns the body text, or null when hasTextBody is false, paired with the stream the caller can
 * read instead.
 */
private fun HttpURLConnection.readBody(stream: InputStream = this.inputStream): Pair<String?, InputStream> =
    if (hasTextBody()) {
        var bodyStream = stream
        // contentEncoding may be null. Kotlin's nullable equals then returns false instead of
        // throwing.
        if (contentEncoding.equals("gzip", true)) {
            bodyStream = GZIPInputStream(bodyStream)
        }
        // The returned stream has already been read to the end here.
        bodyStream.readAsString() to bodyStream
    } else {
        // Non-text gzip bodies go through gunzipIfAny, so an empty gzip-labelled body yields an
        // empty stream instead of an error.
        null to (if (contentEncoding.equals("gzip", true)) stream.gunzipIfAny() else stream)
    }


/**
 * URL 문자열 → HttpUrl 객체.
 */
fun String.toHttpUrl(encodeQueries: Boolean = true): HttpUrl {
    // An address that is not http(s) ends up as HttpUrl.EMPTY, via the Uri overload.
    return toUri().toHttpUrl(encodeQueries)
}

/**
 * URI → HttpUrl 객체.
 */
fun Uri.toHttpUrl(encodeQueries: Boolean = true): HttpUrl {
    // A null builder, meaning not http(s) or no host, maps to the EMPTY sentinel.
    return HttpUrl.newBuilder(this, encodeQueries)?.build() ?: HttpUrl.EMPTY
}


/**
 * URL HTTP GET 조회 .
 */
@JvmOverloads
fun String.httpGet(
    headers: Map<String, String> = Http.headers(),
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null,
    withCookie: Boolean = true,
    encodeQueries: Boolean = true
): HttpRequest = Http.get(
    this,
    headers,
    hmac,
    allowCrossProtocolRedirects,
    connectTimeoutMillis,
    readTimeoutMillis,
    logging,
    withCookie,
    encodeQueries
)

/**
 * URL HTTP GET 조회 .
 */
@JvmOverloads
internal fun HttpUrl.httpGet(
    headers: Map<String, String> = emptyMap(),
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null,
    withCookie: Boolean = true,
    encodeQueries: Boolean = true
): HttpRequest = Http.get(
    this.toString(),
    headers,
    hmac,
    allowCrossProtocolRedirects,
    connectTimeoutMillis,
    readTimeoutMillis,
    logging,
    withCookie,
    encodeQueries
)

/**
 * URL HTTP GET 조회 .
 */
@JvmOverloads
fun Uri.httpGet(
    headers: Map<String, String> = emptyMap(),
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null,
    withCookie: Boolean = true,
    encodeQueries: Boolean = true
): HttpRequest = Http.get(
    this.toString(),
    headers,
    hmac,
    allowCrossProtocolRedirects,
    connectTimeoutMillis,
    readTimeoutMillis,
    logging,
    withCookie,
    encodeQueries
)


/**
 * URL HTTP POST 조회 .
 */
@JvmOverloads
fun String.httpPost(
    headers: Map<String, String> = emptyMap(),
    body: String,
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null
): HttpRequest = Http.post(
    this,
    headers,
    body,
    hmac,
    logging,
    allowCrossProtocolRedirects,
    connectTimeoutMillis,
    readTimeoutMillis
)

/**
 * URL HTTP POST 조회 .
 */
@JvmOverloads
internal fun HttpUrl.httpPost(
    headers: Map<String, String> = emptyMap(),
    body: String,
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null
): HttpRequest = Http.post(
    this.toString(),
    headers,
    body,
    hmac,
    logging,
    allowCrossProtocolRedirects,
    connectTimeoutMillis,
    readTimeoutMillis
)

/**
 * URL HTTP POST 조회 .
 */
@JvmOverloads
fun Uri.httpPost(
    headers: Map<String, String> = emptyMap(),
    body: String,
    hmac: String? = null,
    allowCrossProtocolRedirects: Boolean = false,
    connectTimeoutMillis: Int = 15000,
    readTimeoutMillis: Int = 15000,
    logging: String? = null
): HttpRequest = Http.post(
    this.toString(),
    headers,
    body,
    hmac,
    logging,
    allowCrossProtocolRedirects,
    connectTimeoutMillis,
    readTimeoutMillis
)

/**
 * An HTTP answer whose status is not a success; [code] is the status code.
 */
class HttpException(val code: Int, message: String?, val url: String? = null, val body: String = "") : java.io.IOException(message)

/**
 * A finished HTTP exchange: the final URL, the status code, the response headers and the body
 * (text, gunzipped when gzip-encoded).
 */
class HttpResponse(val url: String, val responseCode: Int, val headers: Map<String, String>, val body: String)

/**
 * An http(s) address; queries are percent-encoded again when asked to.
 */
class HttpUrl private constructor(val uri: Uri) {
    // Wraps a Uri.Builder so an HttpUrl can only come out of newBuilder's checks.
    class Builder internal constructor(private val builder: Uri.Builder) {
        fun build(): HttpUrl = HttpUrl(builder.build())
    }

    // The text form is the wrapped Uri's own string.
    override fun toString(): String = uri.toString()

    companion object {
        // Sentinel for rejected addresses. Http.get checks for it by identity.
        @JvmField
        val EMPTY = HttpUrl(Uri.EMPTY)

        /** Null for an address that is not http(s). */
        @JvmStatic
        fun newBuilder(uri: Uri, encodeQueries: Boolean): Builder? {
            if (uri.scheme?.lowercase(Locale.US) !in setOf("http", "https") || uri.host.isNullOrEmpty()) return null
            val builder = uri.buildUpon()
            // Every value is read back decoded and appended again, which lets Uri.Builder encode
            // it uniformly.
            if (encodeQueries) {
                builder.clearQuery()
                // Parameters are re-added name by name, so repeats of one name end up adjacent:
                // "a=1&b=2&a=3" keeps both a values together.
                uri.queryParameterNames.forEach { name ->
                    uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
                }
            }
            return Builder(builder)
        }
    }
}

/**
 * A request ready to be sent; nothing goes out until [execute] or [executeAsSingle].
 */
class HttpRequest internal constructor(
    private val url: String,
    private val method: String,
    private val headers: Map<String, String>,
    private val body: String?,
    private val allowCrossProtocolRedirects: Boolean,
    private val connectTimeoutMillis: Int,
    private val readTimeoutMillis: Int,
    private val logging: String?
) {
    /** Sends the request on the calling thread and returns the answer, whatever its status. */
    fun execute(): HttpResponse {
        // Redirect handling happens inside makeConnection. The connection returned here is the
        // final hop.
        val connection = makeConnection(url, headers, body, method, allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis)
        try {
            val code = connection.responseCode
            // Statuses 400 and up are read from errorStream, which may be null. A null stream
            // gives an empty body text.
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            // When readBody gives no text, the remaining stream is read as a string too, so every
            // body ends up as text.
            val text = stream?.let { s -> connection.readBody(s).let { (text, rest) -> text ?: rest.readAsString() } }.orEmpty()
            // headerFields has a null key for the status line, which is dropped. Repeated headers
            // are joined with commas.
            val responseHeaders = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
            // Logging happens only with a tag, and repeated lines in the body are collapsed.
            logging?.let { tag ->
                StringBuilder().append("$method $url -> $code\n").appendHeaders(responseHeaders).appendMultilineText(text, true).flush(tag)
            }
            // connection.url is the address actually answered, which differs from url after
            // redirects followed by the platform.
            return HttpResponse(connection.url.toString(), code, responseHeaders, text)
        } finally {
            // Runs on success and on failure, including errors thrown while reading.
            connection.disconnect()
        }
    }

    /** Sends the request on the io scheduler; a status outside 2xx fails with [HttpException]. */
    fun executeAsSingle(): Single<HttpResponse> = Single.fromCallable {
        execute().also {
            // The exception message holds the first 200 characters of the body. The full body
            // stays in the body field.
            if (it.responseCode !in 200..299) throw HttpException(it.responseCode, it.body.take(200), it.url, it.body)
        }
    }.subscribeOn(Schedulers.io())
}

/**
 * The SDK's small HTTP client over [HttpURLConnection].
 */
object Http {
    /**
     * The headers every request carries (the installed player's user agent and the app's extra
     * headers), plus [contentType] and [header] when given.
     */
    @JvmStatic
    @JvmOverloads
    fun headers(contentType: String? = null, header: Map<String, String>? = null): Map<String, String> {
        // Later puts win. The player's extra headers can replace User-Agent, and the header
        // argument overrides everything before it.
        val headers = mutableMapOf<String, String>()
        // Reading Player.player may throw. The failure is swallowed and no player headers are
        // added.
        runCatching { Player.player }.getOrNull()?.let { player ->
            player.userAgent?.let { headers["User-Agent"] = it }
            player.headers?.let { headers.putAll(it) }
        }
        contentType?.let { headers["Content-Type"] = it }
        header?.let { headers.putAll(it) }
        return headers
    }

    /** "k1=v1&k2=v2", each part URL-encoded. */
    @JvmStatic
    fun formBody(vararg pairs: Pair<String, String?>): String =
        pairs.filter { it.second != null }.joinToString("&") { (k, v) ->
            "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
        }

    /**
     * Builds a GET request without sending it.
     */
    @JvmStatic
    @JvmOverloads
    fun get(
        url: String,
        headers: Map<String, String> = headers(),
        hmac: String? = null,
        allowCrossProtocolRedirects: Boolean = false,
        connectTimeoutMillis: Int = 15000,
        readTimeoutMillis: Int = 15000,
        logging: String? = null,
        withCookie: Boolean = true,
        encodeQueries: Boolean = true
    ): HttpRequest {
        // With encodeQueries the address is normalized through HttpUrl. A non-http(s) address
        // falls back to the raw url string.
        val address = if (encodeQueries) url.toHttpUrl(true).takeIf { it !== HttpUrl.EMPTY }?.toString() ?: url else url
        // Cookies are looked up for the unsigned address, and signing only changes the URL that is
        // actually sent.
        return HttpRequest(sign(address, hmac), "GET", withCookies(address, headers, withCookie), null,
            allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis, logging)
    }

    /**
     * Unlike get, the address is not normalized and cookies are always attached.
     */
    @JvmStatic
    @JvmOverloads
    fun post(
        url: String,
        headers: Map<String, String> = headers(),
        body: String,
        hmac: String? = null,
        logging: String? = null,
        allowCrossProtocolRedirects: Boolean = false,
        connectTimeoutMillis: Int = 15000,
        readTimeoutMillis: Int = 15000
    ): HttpRequest = HttpRequest(sign(url, hmac), "POST", withCookies(url, headers, true), body,
        allowCrossProtocolRedirects, connectTimeoutMillis, readTimeoutMillis, logging)

    /** With an HMAC key the address is signed (msgpad and md query parameters). */
    private fun sign(url: String, hmac: String?): String =
        if (hmac.isNullOrEmpty()) url else SignatureGenerator.signWithCurrentTime(SignatureGenerator.createMac(hmac), url)

    /**
     * Returns the headers unchanged when cookies are off, the lookup throws, or it finds no
     * cookie.
     */
    private fun withCookies(url: String, headers: Map<String, String>, withCookie: Boolean): Map<String, String> {
        if (!withCookie) return headers
        val cookie = runCatching { CookieCache.getCookieHeader(URI(url)) }.getOrNull() ?: return headers
        // Map plus replaces an existing entry under the exact key "Cookie" with the cached value.
        return headers + ("Cookie" to cookie)
    }
}
