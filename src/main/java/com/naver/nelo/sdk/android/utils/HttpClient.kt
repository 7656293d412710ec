/*
 * Sends a string as a gzip-compressed JSON POST over HttpURLConnection and returns the response
 * body as text. postRequest sets the headers and 5-second connect and read timeouts, streams the
 * compressed body in chunks, then reads either the normal or the error stream depending on the
 * status code. Only status 200 counts as success. Any other code becomes a ResponseErrorException
 * carrying the body and the code, while URL and I/O failures are wrapped in ConnectionException.
 */
package com.naver.nelo.sdk.android.utils

import com.naver.nelo.sdk.android.logger.Logger
import com.naver.nelo.sdk.android.exception.ConnectionException
import com.naver.nelo.sdk.android.exception.ResponseErrorException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPOutputStream

internal object HttpClient {
    fun openConnection(url: URL): HttpURLConnection {
        return url.openConnection() as HttpURLConnection
    }

    @Throws(ConnectionException::class, ResponseErrorException::class)
    fun postRequest(url: String?, data: String?): String {
        var conn: HttpURLConnection? = null
        var out: OutputStream? = null
        var os: GZIPOutputStream? = null
        var ins: InputStream? = null
        var baos: ByteArrayOutputStream? = null

        try {
            conn = openConnection(URL(url))
            conn.requestMethod = "POST"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"))
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Content-Encoding", "gzip")
            // Zero asks for the default chunk size, so the body is sent with chunked transfer
            // encoding and no fixed Content-Length.
            conn.setChunkedStreamingMode(0)
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false

            out = conn.outputStream
            // Sync flush is on. Closing this stream also writes the gzip trailer and closes the
            // connection's output stream.
            os = GZIPOutputStream(out, 4096, true)

            // A null data argument still sends a valid, empty gzip stream.
            if (data != null) os.write(data.toByteArray(Charsets.UTF_8))

            os.flush()
            os.close()

            conn.connect()

            val httpResponseCode = conn.responseCode

            // errorStream can be null for some failures; the response body is then treated as
            // empty.
            ins = if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                conn.inputStream
            } else {
                conn.errorStream
            }

            baos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (((ins?.read(buffer) ?: -1).also { bytesRead = it }) != -1) {
                baos.write(buffer, 0, bytesRead)
            }
            // toString decodes the bytes with the platform default charset.
            val res = baos.toString()
            Logger.debug(LogConfig, "http_code: $httpResponseCode, ret_content: $res")
            // A 201 or 204 is handled the same as any failure code here.
            return if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                res
            } else {
                throw ResponseErrorException(
                    String.format(
                        "flush failure\nURL '%s'\nresponse '%s'\nresponse code is '%s'",
                        url,
                        res,
                        httpResponseCode
                    ),
                    httpResponseCode
                )
            }
        } catch (e: MalformedURLException) {
            Logger.warn(LogConfig, "postRequest, MalformedURLException", e)
            throw ConnectionException(e)
        } catch (e: IOException) {
            Logger.warn(LogConfig, "postRequest, io exception", e)
            throw ConnectionException(e)
        } catch (e: ResponseErrorException) {
            // The ResponseErrorException thrown above lands here, where it is logged and rethrown
            // unchanged.
            Logger.warn(LogConfig, "postRequest, response error", e)
            throw e
        } catch (e: Exception) {
            Logger.warn(LogConfig, "postRequest, unknow error", e)
            throw e
        } finally {
            // A close failure is logged and not rethrown, so it never replaces the result or the
            // exception from the request.
            try {
                baos?.close()
                ins?.close()
                out?.close()
            } catch (e: IOException) {
                Logger.warn(LogConfig, "postRequest, close error", e)
            }
        }
    }
}
