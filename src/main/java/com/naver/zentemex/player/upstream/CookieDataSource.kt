package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.zentemex.net.getCookieHeader

/**
 * HttpDataSource wrapper that adds a Cookie header for the requested URI and otherwise delegates
 * every call to baseSource.
 */
class CookieDataSource(private val baseSource: HttpDataSource) : HttpDataSource {

    private var cookieHeaderSet = false

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        // A Cookie header set by an earlier open is removed first. Null and empty URIs skip the
        // cookie lookup, and a null header sends no Cookie header from this class.
        if (cookieHeaderSet) {
            clearRequestProperty("Cookie")
            cookieHeaderSet = false
        }
        if (uri != null && uri != Uri.EMPTY) {
            getCookieHeader(uri)?.let {
                // The header has to be set before baseSource.open, because open sends the request;
                // it is removed at the start of the next open on this instance.
                setRequestProperty("Cookie", it)
                cookieHeaderSet = true
            }
        }

        return baseSource.open(dataSpec)
    }

    override fun getResponseHeaders(): MutableMap<String, MutableList<String>> {
        return baseSource.responseHeaders
    }

    override fun getUri(): Uri? {
        return baseSource.uri
    }

    override fun close() {
        baseSource.close()
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return baseSource.read(buffer, offset, readLength)
    }

    override fun setRequestProperty(name: String, value: String) {
        baseSource.setRequestProperty(name, value)
    }

    override fun addTransferListener(transferListener: TransferListener) {
        baseSource.addTransferListener(transferListener)
    }

    override fun getResponseCode(): Int {
        return baseSource.responseCode
    }

    override fun clearAllRequestProperties() {
        baseSource.clearAllRequestProperties()
    }

    override fun clearRequestProperty(name: String) {
        baseSource.clearRequestProperty(name)
    }

    class CookieDataSourceFactory(private val baseFactory: HttpDataSource.Factory) : HttpDataSource.Factory {
        override fun createDataSource(): HttpDataSource {
            return CookieDataSource(baseFactory.createDataSource())
        }

        override fun setDefaultRequestProperties(defaultRequestProperties: MutableMap<String, String>): HttpDataSource.Factory {
            // This returns baseFactory itself, so calling createDataSource on the returned factory
            // gives sources without cookie handling.
            return baseFactory.setDefaultRequestProperties(defaultRequestProperties)
        }
    }
}
