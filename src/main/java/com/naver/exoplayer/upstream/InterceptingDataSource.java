/*
 * Serves some requests from memory instead of the wrapped source. When open() gets a URI that the
 * filter accepts, the URI is mapped to a key and passed to the interceptors in list order, and the
 * first non-null string becomes the response body. That body is served as its UTF-8 bytes from a
 * ByteArrayDataSource with synthetic headers, and read(), getUri(), getResponseHeaders() and
 * close() then go to it instead of upstream. When the filter rejects the URI, no interceptor
 * answers, or mapping or interception throws, the request goes upstream unchanged. open() starts
 * by clearing the URI and headers left by the previous request.
 */
package com.naver.exoplayer.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InterceptingDataSource extends ForwardingDataSource {

  @Nullable
  private final UriFilter<Uri> uriFilter;

  @Nullable
  private final KeyMapper<Uri, String> keyMapper;

  @Nullable
  private final List<Interceptor<String>> interceptors;

  /**
   * While non-null, read() and close() go to this in-memory source and not to upstream; close()
   * sets it back to null.
   */
  @Nullable
  private ByteArrayDataSource interceptedSource;

  /**
   * Recorded only when interception succeeds; getUri() checks it against the filter again.
   */
  @Nullable
  private Uri interceptedUri;

  /**
   * Synthetic headers for the intercepted response; null makes getResponseHeaders() defer to
   * upstream.
   */
  @Nullable
  private Map<String, List<String>> responseHeaders;

  public InterceptingDataSource(
          DataSource upstream,
          @Nullable UriFilter<Uri> uriFilter,
          @Nullable KeyMapper<Uri, String> keyMapper,
          @Nullable List<Interceptor<String>> interceptors) {
    super(upstream);
    this.keyMapper = keyMapper;
    this.uriFilter = uriFilter;
    this.interceptors = interceptors;
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    resetState();

    Uri uri = dataSpec.uri;
    // Interception needs a non-null URI accepted by a non-null filter, a non-null key mapper and a
    // non-empty interceptor list.
    if (shouldIntercept(uri)) {
      interceptedSource = openIntercepted(uri);
      // A null result means no interceptor answered or something threw, and the request then falls
      // through to the upstream open below.
      if (interceptedSource != null) {
        interceptedUri = dataSpec.uri;

        // Returns the number of bytes to be served, for example 7 for the body "#EXTM3U" when the
        // spec starts at position zero with no length set.
        return interceptedSource.open(dataSpec);
      }
    }
    return super.open(dataSpec);
  }

  @Override
  public void close() throws IOException{
    // Resetting first means getResponseHeaders() and getUri() fall back to upstream after close.
    resetState();

    // The in-memory source is closed and dropped so that later reads go upstream; on this path
    // upstream was never opened, so it is not closed either.
    if (interceptedSource != null) {
      interceptedSource.close();
      interceptedSource = null;
    } else {
      super.close();
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    if (interceptedSource != null) {
      return interceptedSource.read(buffer, offset, readLength);
    } else {
      return super.read(buffer, offset, readLength);
    }
  }

  @Nullable
  @Override
  public Uri getUri() {
    // Both checks must pass: the recorded URI must still be accepted and the in-memory source must
    // still be open; otherwise the upstream URI is returned.
    if (shouldIntercept(interceptedUri) && interceptedSource != null) {
      return interceptedSource.getUri();
    }
    return super.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    if (responseHeaders != null) {
      return responseHeaders;
    }

    return super.getResponseHeaders();
  }

  private boolean hasInterceptors() {
    // A null or empty list, or a null mapper, turns interception off entirely.
    return interceptors != null && !interceptors.isEmpty() && keyMapper != null;
  }

  private boolean acceptsUri(Uri uri) {
    // A null filter rejects every URI.
    return uri != null && uriFilter != null && uriFilter.accept(uri);
  }

  private boolean shouldIntercept(Uri uri)  {
    return acceptsUri(uri) && hasInterceptors();
  }

  private ByteArrayDataSource openIntercepted(Uri uri) {
    if (uri != null && keyMapper != null) {
      try {
        // An exception from the mapper or from an interceptor reaches the catch below and yields
        // null, which sends the request upstream.
        String key = interceptKey(keyMapper.map(uri));
        if (key == null) return null;

        // Content-Length counts UTF-8 bytes, not characters: an interceptor result of "é" gives a
        // data length of 2 and a header value of "2".
        byte[] data = key.getBytes(StandardCharsets.UTF_8);

        // Always null here because open() reset it just before.
        if (responseHeaders == null) {
          // A case-insensitive map lets callers find the header as "content-length" or
          // "Content-Length" alike.
          responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
          responseHeaders.put("Content-Length", new ArrayList<String>(){{
            add(Integer.toString(data.length));
          }});

          // Uses the same suffix test as HlsUtils.isM3u8Path; other paths, such as key files, get
          // no Content-Type header.
          if (uri.getEncodedPath() != null && uri.getEncodedPath().toLowerCase().endsWith("m3u8")) {
            responseHeaders.put("Content-Type", new ArrayList<String>(){{
              add("application/x-mpegURL");
            }});
          }
          // Read-only so that callers of getResponseHeaders() cannot change it.
          responseHeaders = Collections.unmodifiableMap(responseHeaders);
        }
        return new ByteArrayDataSource(data);
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  private String interceptKey(String sourceUriKey) {
    if (interceptors == null) return null;

    if (hasInterceptors()) {
      // The first non-null answer wins, so earlier interceptors take priority; if all return null,
      // so does this method.
      for (Interceptor<String> interceptor : interceptors) {
        String intercepted = interceptor.intercept(sourceUriKey);
        if (intercepted != null) {
          return intercepted;
        }
      }
    }

    return null;
  }

  private void resetState() {
    interceptedUri = null;
    responseHeaders = null;
  }

  /**
   * Wraps each source from the upstream factory in an InterceptingDataSource, passing every one
   * the same filter, mapper and interceptor list objects.
   */
  public static final class Factory extends WrappingFactory {
    private final UriFilter<Uri> uriFilter;
    private final KeyMapper<Uri, String> keyMapper;
    private final List<Interceptor<String>> interceptors;

    public Factory(DataSource.Factory upstream, KeyMapper<Uri, String> keyMapper, Interceptor<String>... interceptors) {
      this(upstream, null, keyMapper, Arrays.asList(interceptors));
    }

    public Factory(DataSource.Factory upstream, KeyMapper<Uri, String> keyMapper, List<Interceptor<String>> interceptors) {
      this(upstream, null, keyMapper, interceptors);
    }

    /**
     * Arrays.asList turns the varargs into a fixed-size list, and the argument order sets
     * interceptor priority.
     */
    public Factory(DataSource.Factory upstream, UriFilter<Uri> uriFilter, KeyMapper<Uri, String> keyMapper, Interceptor<String>... interceptors) {
      this(upstream, uriFilter, keyMapper, Arrays.asList(interceptors));
    }

    public Factory(DataSource.Factory upstream, UriFilter<Uri> uriFilter, KeyMapper<Uri, String> keyMapper, List<Interceptor<String>> interceptors) {
      super(upstream);
      this.uriFilter = uriFilter;
      this.keyMapper = keyMapper;
      this.interceptors = interceptors;
    }

    @Override
    protected DataSource wrapSource(DataSource source) {
      return new InterceptingDataSource(source, uriFilter, keyMapper, interceptors);
    }
  }
}
