/*
 * Runs a local HTTP server that relays each GET to a real server, streaming the upstream body from
 * an ExoPlayer DataSource. start binds the server on the io scheduler and caches the pending
 * Single so overlapping starts share one server. Back on the calling scheduler, it records the
 * server, the real server Uri, the proxy Uri and the factory, then installs serveHttpGet as the
 * GET handler. ProxyHttpServer sends GET sessions to that handler, which opens a DataSource and
 * returns a StreamResponse that writes the upstream headers and body itself. stop cancels or tears
 * down the server through StopTask.
 */
package com.naver.zentemex.player.proxy

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.zentemex.logger.Logger2
import fi.iki.elonen.NanoHTTPD as HttpServer
import fi.iki.elonen.NanoHTTPD.IHTTPSession as Session
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.Response.IStatus
import fi.iki.elonen.NanoHTTPD.Response.Status
import com.naver.zentemex.scheduler.PlayerScheduler
import com.naver.zentemex.utils.buildUri
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as Function1
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.ServerSocket
import java.util.logging.Level

/**
 * domain is both the host the server binds to and the host placed in the proxy Uri handed to
 * callers.
 */
class HttpProxy(
    private val domain: String = "127.0.0.1"
) {
    private val disposables = CompositeDisposable()
    /**
     * Assigned only in start's success consumer and cleared by stop; while it is non-null, start
     * reuses it.
     */
    private var server: ProxyHttpServer? = null
    /**
     * Cached Single of an in-flight start; cleared by doFinally when its subscription ends, or by
     * stop.
     */
    private var pendingStart: Single<ProxyHttpServer>? = null
    private var realServerUri: Uri = Uri.EMPTY
        /**
         * Accessors are synchronized and rebuild the Uri via buildUpon, since serveHttpGet reads
         * it on server threads while start may replace it.
         */
        @Synchronized get() = field.buildUpon().build()
        @Synchronized set(uri) {
            field = uri.buildUpon().build()
        }
    private var proxyUri: Uri = Uri.EMPTY
    /**
     * Creates a fresh DataSource for each proxied request; replaced on every start.
     */
    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * Reports through callback either the proxy Uri or an empty Uri with the error. If a server
     * already exists, it only swaps the real server and factory and answers at once with the
     * existing proxy Uri.
     */
    fun start(realServerUrl: Uri, dataSourceFactory: DataSource.Factory, callback: (Uri, Throwable?) -> Unit) {
        val server = this@HttpProxy.server
        if (server != null) {
            realServerUri = realServerUrl
            this@HttpProxy.dataSourceFactory = dataSourceFactory
            callback.invoke(proxyUri, null)
            return
        }

        // Captured before subscribing, so the result is observed on the scheduler that called
        // start.
        val handler = PlayerScheduler.currentScheduler()
        // Socket work runs on the io scheduler; the result is delivered back on the scheduler that
        // called start. A start made while one is still pending shares the same server.
        val pending = pendingStart ?: Single.just("")
            .map {
                // binding to port 0 picks a free local port
                val socket = ServerSocket(0)
                // Reads the assigned port, then frees it so the server can bind that number.
                val port = socket.localPort
                socket.close()
                // apply returns the server itself after start(), so the started server is the
                // Single's value.
                ProxyHttpServer(domain, port).apply { start() }
            }
            .subscribeOnIo()
            .cache()
            .also { pendingStart = it }
        // Kept in disposables so stop can cancel delivery of the result.
        disposables += pending
            .observeOn(handler)
            .doFinally { if (pendingStart === pending) pendingStart = null }
            .subscribe(Consumer<ProxyHttpServer> {
                // Set on the handler thread, in the success consumer.
                this@HttpProxy.server = it
                realServerUri = realServerUrl
                proxyUri = Uri.parse("http://$domain:${it.listeningPort}")
                this@HttpProxy.dataSourceFactory = dataSourceFactory

                Logger2.e("ProxyPlayer", "HTTPD started: $proxyUri, real: $realServerUrl")

                // Installed only after the fields above are set; until then, GETs get NanoHTTPD's
                // default serve.
                this@HttpProxy.server?.let { server ->
                    server.handleHttpGet = Function1 { session -> serveHttpGet(session) }
                }

                callback.invoke(proxyUri, null)
            }, ErrorCallback(callback))
    }

    fun stop() {
        // Cancels a pending start; a server it still creates is stopped once ready, and a server
        // already assigned is stopped below.
        // pendingStart is taken before clearing, since disposing runs doFinally, which drops it.
        val pending = pendingStart
        pendingStart = null
        disposables.clear()
        // Subscribing to the cached Single replays a finished result or waits for the in-flight
        // one; an error is ignored because no server exists then.
        pending?.subscribe(Consumer<ProxyHttpServer> { started -> PlayerScheduler.runAsync(StopTask(started)) }, Consumer<Throwable> { })

        server?.let { server ->
            this.server = null
            PlayerScheduler.runAsync(StopTask(server))
        }
    }

    /**
     * Runs on a server thread for each request. The upstream URI keeps the session's path and its
     * raw query when non-empty, but takes the real server's host and port.
     */
    @Throws(IOException::class)
    private fun serveHttpGet(session: Session): Response {
        Logger2.e("ProxyPlayer", "HTTP GET: ${session.uri}, ${session.queryParameterString}")
        val uri = proxyUri.buildUri {
            path(session.uri)
            session.queryParameterString?.let { query -> if (query.isNotEmpty()) encodedQuery(query) }
            encodedAuthority(realServerUri.authority)
        }

        // Asks for the whole resource from position 0 with unknown length, allowing gzip.
        val dataSpec = DataSpec.Builder()
            .setUri(uri)
            .setPosition(0)
            .setLength(C.LENGTH_UNSET.toLong())
            .setKey(null)
            .setFlags(DataSpec.FLAG_ALLOW_GZIP)
            .build()
        // Without a completed start there is no factory, and serve turns the exception into a 500.
        val dataSource = dataSourceFactory?.createDataSource()
            ?: throw IllegalStateException()
        val requestLength = dataSource.open(dataSpec)
        // Chunked responses report unknown length. Otherwise the first Content-Length wins over
        // open's result: a header of 5000 gives 5000 even if open returned LENGTH_UNSET. A
        // non-numeric header throws, and serve answers 500.
        val contentLength =
            if (dataSource.responseHeaders["Transfer-Encoding"]?.contains("chunked") == true) {
                C.LENGTH_UNSET.toLong()
            } else {
                dataSource.responseHeaders["Content-Length"]?.get(0)?.toLong() ?: requestLength
            }

        val response = StreamResponse(Status.OK, dataSource, contentLength)
        // Records only the first value of each header and skips the null key; send writes the
        // DataSource headers itself rather than these.
        dataSource.responseHeaders.forEach { (key, values) ->
            if (key != null && values.size >= 1) {
                response.addHeader(key, values[0])
            }
        }
        return response
    }

    /**
     * Writes its own header block and body in place of NanoHTTPD's, so upstream headers,
     * Transfer-Encoding included, pass through unchanged.
     */
    class StreamResponse(
        status: IStatus?,
        private val dataSource: DataSource,
        contentLength: Long = -1
    ) : Response(status, null, DataSourceInputStream(dataSource), contentLength) {

        /**
         * True when any Transfer-Encoding value equals chunked, ignoring case; it is read again
         * from the DataSource on each access.
         */
        private val isChunked: Boolean
            get() = dataSource.responseHeaders["Transfer-Encoding"]?.find {
                "chunked".equals(it, true)
            } != null

        /**
         * Copies data, the DataSourceInputStream given to the superclass, in 16 KiB reads until
         * end of input, and closes neither stream.
         */
        private fun copyBody(stream: OutputStream) {
            val buf = ByteArray(16 * 1024)
            var read = 0;
            while (true) {
                read = data.read(buf)
                if (read < 0) break;
                stream.write(buf, 0, read);
            }
        }

        /**
         * The writer is flushed before any body bytes, so the text headers reach outputStream
         * ahead of the raw body.
         */
        override fun send(outputStream: OutputStream) {
            if (status == null) throw Error("sendResponse(): Status can't be null.")
            val pw = PrintWriter(
                BufferedWriter(
                    OutputStreamWriter(
                        outputStream
                    )
                ), false
            )
            pw.append("HTTP/1.1 ").append(Status.OK.description).append(" \r\n")
            (dataSource.responseHeaders ?: emptyMap()).forEach { (key, values) ->
                if (key == null) return@forEach
                pw.append(key).append(": ")
                // Several values are folded into one line: values a and b give "Key: a, b".
                values.forEachIndexed { i, value ->
                    if (i > 0) pw.append(", ")
                    pw.append(value)
                }
                pw.append("\r\n")
            }
            pw.append("\r\n")
            pw.flush()
            // A chunked upstream body is re-encoded through ChunkedOutputStream, which is finished
            // after the copy.
            if (isChunked) {
                val cos = ChunkedOutputStream(outputStream)
                copyBody(cos)
                cos.finish()
            } else {
                copyBody(outputStream)
            }
            outputStream.flush()
            // Closing data closes the DataSource.
            data.close()
        }
    }

    internal class ProxyHttpServer constructor(
        hostname: String,
        port: Int
    ) : HttpServer(hostname, port) {

        /**
         * Synchronized because it is set on the calling scheduler and read on per-request server
         * threads.
         */
        @set:Synchronized
        @get:Synchronized
        var handleHttpGet: Function1<Session, Response>? = null

        init {
            // Turns off NanoHTTPD's java.util.logging output for the whole process, since the
            // logger is looked up by class name.
            java.util.logging.Logger.getLogger(HttpServer::class.java.name).level = Level.OFF
        }

        /**
         * Any exception from the handler becomes a plain-text 500. Non-GET methods, and GETs
         * before a handler is set, fall back to NanoHTTPD's default serve.
         */
        override fun serve(session: Session): Response {
            return when {
                session.method == Method.GET ->
                    handleHttpGet?.let {
                        try {
                            it.apply(session)
                        } catch (e: Exception) {
                            newFixedLengthResponse(
                                Response.Status.INTERNAL_ERROR,
                                "text/plain", "Internal Server Error"
                            )
                        }
                    } ?: super.serve(session)
                else -> super.serve(session)
            }
        }
    }

    /**
     * Adapts a DataSource to InputStream; the closed flag makes close idempotent.
     */
    private class DataSourceInputStream(private val dataSource: DataSource) : InputStream() {
        private var closed: Boolean = false
        private var bytesRead: Long = 0

        private val singleByteBuffer: ByteArray = ByteArray(1)

        @Throws(IOException::class)
        override fun close() {
            if (!closed) {
                dataSource.close()
                closed = true
            }
        }

        @Throws(IOException::class)
        override fun read(): Int =
            if (read(singleByteBuffer) != -1) singleByteBuffer[0].toInt() and 0xFF else -1

        @Throws(IOException::class)
        override fun read(buffer: ByteArray): Int = read(buffer, 0, buffer.size)

        @Throws(IOException::class)
        override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
            val read = dataSource.read(
                buffer, offset, length
            )
            // RESULT_END_OF_INPUT is -1, InputStream's end marker, so it passes through unchanged.
            return if (read == C.RESULT_END_OF_INPUT) {
                C.RESULT_END_OF_INPUT
            } else {
                bytesRead += read.toLong()
                read
            }
        }
    }
}
