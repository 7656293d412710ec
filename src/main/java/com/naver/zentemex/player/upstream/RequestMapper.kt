/*
 * Converts between ExoPlayer DataSpec and the interceptor's Request in both directions. DataSpec
 * fields map to Request fields, with key, flags, customData, uriPositionOffset and the caller's
 * userData packed into extras. The reverse direction reads those extras back only when they hold
 * the expected type.
 */
package com.naver.zentemex.player.upstream

import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.zentemex.player.RequestInterceptor
import com.naver.zentemex.player.RequestInterceptor.Request
import com.naver.zentemex.utils.toUpperCaseUs

internal object RequestMapper {
  fun toRequest(dataSpec: DataSpec, userData: Map<String, Any?>): RequestInterceptor.Request {
    return dataSpec.toSourceRequest(userData)
  }

  fun Request.toDataSpec(): DataSpec {
    return toDataSpec(this)
  }

  private fun DataSpec.toSourceRequest(userData: Map<String, Any?>): Request = Request(
      uri = uri,
      httpMethod = kotlin.runCatching { httpMethodString }
        .getOrNull(),
      body = httpBody,
      headers = httpRequestHeaders.toMap(),
      position = position,
      length = length,
      extras = mutableMapOf<String, Any?>().apply {
        key?.let {
          put("key", key)
        }
        put("flags", flags)
        customData?.let {
          put("customData", it)
        }
        put("uriPositionOffset", uriPositionOffset)
        // Added last, so a userData entry named like "flags" overwrites the value taken from the
        // DataSpec.
        putAll(userData)
      }
  )

  /**
   * Renamed on the JVM because this function and the Request.toDataSpec extension would otherwise
   * compile to the same signature.
   */
  @JvmName("dataSpecOf")
  private fun toDataSpec(req: Request): DataSpec = DataSpec.Builder().run {
    setUri(req.uri)
    req.httpMethod?.let {
      // Matching ignores case; any other method, such as "PUT", skips setHttpMethod and leaves the
      // builder's default.
      when (it.toUpperCaseUs()) {
        "GET" -> DataSpec.HTTP_METHOD_GET
        "HEAD" -> DataSpec.HTTP_METHOD_HEAD
        "POST" -> DataSpec.HTTP_METHOD_POST
        else -> null
      }
    }?.let {
      setHttpMethod(it)
    }
    setHttpRequestHeaders(req.headers.toMutableMap())
    setPosition(req.position)
    setLength(req.length)
    req.extras["key"]?.let {
      if (it is String) {
        setKey(it)
      }
    }
    req.extras["flags"]?.let {
      if (it is Int) {
        setFlags(it)
      }
    }
    req.extras["customData"]?.let {
      if (it is Int) {
        setCustomData(it)
      }
    }
    req.extras["uriPositionOffset"]?.let {
      if (it is Long) {
        setUriPositionOffset(it)
      }
    }
    build()
  }
}
