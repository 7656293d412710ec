/*
 * Lets a RequestInterceptor see and rewrite each request that an ExoPlayer DataSource makes. open
 * maps the DataSpec to a Request. The interceptor's lambda then opens the upstream with the
 * possibly changed request and wraps it as a Response. If the interceptor returns null, the
 * upstream is opened unchanged instead. A kept Response supplies read, headers and URI until close
 * clears it; otherwise all three come from the upstream.
 */
package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.zentemex.player.RequestInterceptor
import com.naver.zentemex.player.upstream.RequestMapper.toDataSpec
import java.io.InputStream

class InterceptingDataSource(
  private val upstream: DataSource,
  private val interceptor: RequestInterceptor,
  private val userData: Map<String, Any?>
) : DataSource {
  private var response: RequestInterceptor.Response? = null
  /**
   * Set before each upstream.open call so that close still closes the upstream even if that open
   * threw.
   */
  private var upstreamOpened = false
  private var inputStream: InputStream? = null

  override fun open(dataSpec: DataSpec): Long {
    val res = interceptor.intercept(
        request = RequestMapper.toRequest(dataSpec, userData)
    ) { req ->
      upstreamOpened = true
      val responseLen = upstream.open(req.toDataSpec())
      val stream = SourceInputStream(upstream, responseLen)
      val headers = fixContentLength(upstream.responseHeaders, responseLen)
      RequestInterceptor.Response(req, stream, responseLen, headers)
    } ?: run {
      // Pass-through case: inputStream stays null, so read goes straight to the upstream.
      upstreamOpened = true
      return upstream.open(dataSpec)
    }
    // Thrown before any state is stored, leaving response and inputStream null.
    res.error?.let { throw it }
    response = res.copy(
        headers = fixContentLength(res.headers, res.length)
    )
    inputStream = res.data
    return res.length
  }

  override fun getResponseHeaders(): MutableMap<String, MutableList<String>> {
    // Values are copied into mutable lists because the DataSource signature requires mutable
    // collections.
    return response?.headers?.mapValues { (_, values) ->
      values.toMutableList()
    }?.toMutableMap() ?: upstream.responseHeaders
  }

  override fun getUri(): Uri? {
    return response?.request?.uri ?: upstream.uri
  }

  override fun addTransferListener(transferListener: TransferListener) {
    upstream.addTransferListener(transferListener)
  }

  override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
    return inputStream?.read(buffer, offset, readLength)
      ?: upstream.read(buffer, offset, readLength)
  }

  override fun close() {
    // A stream failure is held here so the upstream is still closed and the state cleared before
    // the failure is rethrown.
    val fail = try {
      inputStream?.close()
      null
    } catch (e: Throwable) {
      e
    }
    inputStream = null
    if (upstreamOpened) {
      upstreamOpened = false
      upstream.close()
    }
    response = null
    fail?.let {
      throw it
    }
  }

  /**
   * Replaces the Content-Length header with [length] when it is missing or differs and [length] is positive.
   */
  private fun fixContentLength(headers: Map<String, List<String>>, length: Long): Map<String, List<String>> {
    // A missing or non-numeric first value counts as absent; e.g. "100" with length 200 becomes
    // "200", but length -1 leaves the headers as they are.
    val hv = headers["Content-Length"]?.getOrNull(0)?.toLongOrNull()
    if (hv == null || hv != length) {
      if (length > 0) {
        return headers.toMutableMap().also {
          it["Content-Length"] = listOf(length.toString())
        }
      }
    }
    return headers
  }

  class InterceptingDataSourceFactory(
    private val upstreamFactory: DataSource.Factory,
    private val interceptor: RequestInterceptor,
    private val userData: Map<String, Any?>
  ) : DataSource.Factory {
    /**
     * Each call wraps a fresh upstream, and all wrappers share the same interceptor and userData.
     */
    override fun createDataSource(): DataSource {
      val upstream = upstreamFactory.createDataSource()
      return InterceptingDataSource(upstream, interceptor, userData)
    }
  }
}
