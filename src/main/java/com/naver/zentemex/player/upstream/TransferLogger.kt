/*
 * Logs a data source's HTTP traffic through Logger2 as a CallbackDataSource listener, holding one
 * request's state in mutable fields. onOpen filters a request by its path extension and logs
 * method, range, URI, headers and cookie. onOpened logs status and headers, decides whether the
 * body is text and may allocate a response buffer. onRead copies body bytes into that buffer, and
 * onClose prints the buffered lines or a failure line, then clears the state. onError logs error
 * details on its own.
 */
package com.naver.zentemex.player.upstream

import android.net.Uri
import android.webkit.CookieManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.naver.exoplayer.upstream.CallbackDataSource
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.closeQuietly
import com.naver.zentemex.utils.toLowerCaseUs
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringReader

/** Calls [action] with each line of these bytes read as UTF-8 text. */
private fun ByteArray.forEachLine(action: (String) -> Unit) = String(this).lineSequence().forEach(action)

/**
 * HTTP Transfer Logger2
 */
class TransferLogger(
    private val tag: String,
    private val maxLines: Int = 30,
    private val maxBytes: Long = 20480,
    private val allowList: Set<String> = setOf("m3u8", "ts", "mpd", "mp4", "m4v", "m4a", "mp3", "aac", "key"),
    private val denyList: Set<String> = emptySet(),
    private val simplifiedList: Set<String> = emptySet()
) : CallbackDataSource.Listener {
    // Non-null only while the current request passed the filter in onOpen; onOpened, onRead and
    // onClose return early while it is null.
    var requestUri: Uri? = null
    // Set in onOpened; if it is still null at close, the response never opened and a [FAIL] line
    // is logged.
    var responseUri: Uri? = null
    var responseBuffer: ByteArrayOutputStream? = null
    var textContent: Boolean = false
    var simplified: Boolean = false

    override fun onOpen(dataSpec: DataSpec?) {
        if (!Logger2.isEnabled()) {
            return
        }
        dataSpec ?: return
        // Lowercased text after the last dot of the last path segment, or empty without a dot; for
        // example "/v/Seg1.TS" gives "ts".
        val extension = dataSpec.uri.lastPathSegment?.substringAfterLast('.', "")?.toLowerCaseUs() ?: ""
        // With the default lists, "seg.ts" is tracked and "page.html" is skipped, leaving
        // requestUri null so later callbacks ignore the request.
        if ((allowList.isNotEmpty() || denyList.isNotEmpty()) && (!allowList.contains(extension) || denyList.contains(
                extension
            ))
        ) {
            return
        }

        requestUri = dataSpec.uri
        simplified = simplifiedList.contains(extension)

        // The range is shown only for a partial request; for example, position 100 with unbounded
        // length adds " 100/-1".
        Logger2.trace(
            tag, ">>> HTTP ${StringBuilder().apply {
                append("HTTP ${dataSpec.httpMethodString}")
                if (dataSpec.position != 0L || dataSpec.length != -1L) {
                    append(" ${dataSpec.position}/${dataSpec.length}")
                }
                append(" ${dataSpec.uri}")
            }}"
        )

        if (!simplified) {
            dataSpec.httpRequestHeaders.forEach {
                Logger2.trace(tag, ">>>     ${it.key}: ${it.value}")
            }
            // A failing cookie lookup only omits the Cookie line instead of aborting logging.
            runCatching {
                CookieManager.getInstance().getCookie(dataSpec.uri.toString())
            }.getOrNull()?.let {
                Logger2.trace(tag, ">>>     Cookie: $it")
            }
        }
    }

    override fun onClose(dataSpec: Uri?) {
        if (requestUri == null) {
            return
        }

        if (responseUri == null) {
            Logger2.debug(tag, "[FAIL] $requestUri")
        } else if (!simplified) {
            val lines = mutableListOf<String>()
            if (textContent) {
                responseBuffer?.let {
                    lines.addAll(StringReader(it.toString()).readLines())
                }
            } else {
                responseBuffer?.let {
                    it.toByteArray().forEachLine { line -> lines.add(line) }
                }
            }
            // With maxLines 30 and 50 body lines, the first 15 and last 15 are printed around a
            // "skip 20 lines" marker.
            if (lines.size > maxLines) {
                lines.take(maxLines / 2).forEach {
                    Logger2.trace(tag, "      $it")
                }
                Logger2.error(tag, "      ...skip ${lines.size - maxLines} lines")
                lines.takeLast(maxLines / 2).forEach {
                    Logger2.trace(tag, "      $it")
                }
            } else {
                lines.forEach {
                    Logger2.trace(tag, "      $it")
                }
            }
        }

        // Clearing every field here ensures the next request starts untracked and does not append
        // to this request's buffer.
        responseBuffer?.closeQuietly()
        responseBuffer = null
        responseUri = null
        requestUri = null
    }

    // Runs without checking requestUri, so the last two branches may print a null URI. The more
    // specific exception types come first because the when takes the first matching branch.
    override fun onError(error: IOException?) {
        when (error) {
            is HttpDataSource.InvalidResponseCodeException -> {
                Logger2.debug(tag, "<<< HTTP ${error.responseCode} ${error.responseMessage} ${error.dataSpec.uri}")
                error.headerFields.forEach { pair ->
                    if (pair.key.isNotEmpty()) {
                        Logger2.debug(tag, "<<<     ${pair.key}: ${pair.value}")
                    }
                }
                // A failure while printing the body is swallowed so it cannot disturb error
                // handling.
                runCatching {
                    error.responseBody.forEachLine {
                        Logger2.debug(tag, "<<<     $it")
                    }
                }
            }
            is HttpDataSource.InvalidContentTypeException -> {
                Logger2.debug(
                    tag, "<<< HTTP ERROR ${error.dataSpec.uri}, Invalid ContentType: ${error.contentType}}"
                )
            }
            is HttpDataSource.HttpDataSourceException -> Logger2.debug(tag, "<<< HTTP ERROR $requestUri, ${PlaybackException.getErrorCodeName(error.reason)}")
            else -> {
                Logger2.debug(tag, "<<< HTTP ERROR $requestUri, $error}")
            }
        }
    }

    override fun onOpened(
        dataSpec: DataSpec?,
        contentLength: Long,
        headers: Map<String, List<String>>?
    ) {
        if (requestUri == null) {
            return
        }

        // A null dataSpec leaves responseUri null, so onClose reports the request as failed.
        val uri = dataSpec?.uri ?: return

        responseUri = uri

        // the status line comes with a null or blank header key
        Logger2.trace(
            tag,
            "<<< HTTP ${headers?.entries?.firstOrNull { it.key.isNullOrBlank() }?.value?.get(0) ?: "OK"} $contentLength $uri"
        )
        if (simplified) {
            return
        }
        headers?.forEach {
            if (!it.key.isNullOrBlank()) {
                Logger2.trace(tag, "<<<     ${it.key}: ${it.value}")
            }
        }

        // The lookup uses this exact key spelling.
        val contentType = headers?.get("Content-Type")?.get(0)?.toLowerCaseUs()
        // A body counts as text if its type starts with "text/" or is one of textTypes.
        textContent =
            contentType?.startsWith("text/") == true || contentType in textTypes

        // Uses contentLength when positive, otherwise the Content-Length header, otherwise 0.
        val totalBytes =
            if (contentLength <= 0) headers?.get("Content-Length")?.get(0)?.toIntOrNull()
                ?: 0 else contentLength.toInt()

        (if (textContent && totalBytes <= 0) 1024 else totalBytes).takeIf { it >= 1 && it < maxBytes }
            ?.let {
                // Text of unknown size starts at 1024 bytes. A size must lie in [1, maxBytes) to
                // be buffered, so a 5000-byte playlist is kept, while a 30000-byte or unsized
                // binary body is not logged. The value is only the starting capacity, and the
                // stream grows as onRead appends.
                responseBuffer = ByteArrayOutputStream(it)
            }
    }

    override fun onRead(dataBuffer: ByteArray?, offset: Int, length: Int, bytesRead: Int) {
        if (requestUri == null) {
            return
        }
        // Copies bytesRead bytes, not length, so only the bytes actually read are kept.
        if (dataBuffer != null && bytesRead > 0) {
            responseBuffer?.write(dataBuffer, offset, bytesRead)
        }
    }

    companion object {
        /**
         * Non-"text/" content types whose bodies are still buffered and printed line by line.
         */
        val textTypes = setOf(
            "application/xml",
            "application/json",
            "application/x-mpegurl",
            "application/vnd.apple.mpegurl",
            "application/dash+xml"
        )
    }
}
