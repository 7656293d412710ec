/*
 * Wraps another ExoPlayer DataSource and can rewrite text responses in flight. open first opens
 * the upstream and then checks the URI and Content-Type filters. When both pass and interceptors
 * exist, it reads the whole body, runs it through the interceptors and serves the result from
 * memory, adjusting the reported length and Content-Length. If the body is not text or reading
 * fails, the bytes already read are replayed before reading continues from upstream. Per-open
 * state is cleared at each open and close, and Factory wraps the sources of another factory.
 */
package com.naver.exoplayer.upstream;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.naver.zentemex.logger.Logger2;
import com.naver.zentemex.utils.MiscUtilsKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * When the URI and MIME filters pass, the whole response is read eagerly in open(). It is passed
 * through the text interceptors, and the rewritten bytes are served from memory.
 */
public class TextDataInterceptorDataSource extends ForwardingDataSource {
    private static final String LOG_TAG = "TextDataInterceptorData";

    /**
     * May be null or empty; then open never reads ahead, and data passes through unchanged.
     */
    private final List<Interceptor<String>> interceptors;
    /**
     * A null filter accepts every URI, and a null mimeTypeFilter likewise accepts every response.
     */
    private final UriFilter<Uri> uriFilter;
    private final UriFilter<String> mimeTypeFilter;

    /**
     * Boxed so that null can mean "not yet checked for this open". Each is set on its first check
     * and cleared by resetState.
     */
    private Boolean matchesMimeType;
    private Boolean shouldIntercept;
    /**
     * Non-null only after a rewrite whose size differs from the upstream Content-Length; it is
     * then returned instead of the upstream headers.
     */
    private Map<String, List<String>> headerOverrides;

    private boolean prepared;
    /**
     * filteredStream holds the rewritten body, and fallbackStream holds bytes read before a failed
     * rewrite; at most one of them is set after open.
     */
    private InputStream filteredStream, fallbackStream;

    public TextDataInterceptorDataSource(DataSource target,
                                   @Nullable UriFilter<Uri> uriFilter,
                                   @Nullable UriFilter<String> mimeTypeFilter, @Nullable List<Interceptor<String>> interceptors) {
        super(target);
        this.uriFilter = uriFilter;
        this.mimeTypeFilter = mimeTypeFilter;
        this.interceptors = interceptors;
    }

    private boolean hasInterceptors() {
        return interceptors != null && !interceptors.isEmpty();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Streams and filter results from a previous open are dropped before reading a new
        // response.
        resetState();
        long opened = super.open(dataSpec);

        // The filters run only after super.open, because they read the upstream's URI and response
        // headers. The URI filter comes first, and the MIME filter is skipped when it fails.
        if (hasInterceptors() && shouldProcess()) {
            filteredStream = prepareInterceptedStream();
            if (filteredStream != null) {
                // For a rewritten body, the returned length is the size of the new bytes, not the
                // upstream length.
                opened = filteredStream.available();
            }
        }

        return opened;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Set only when a rewrite changed the length; otherwise the upstream headers are returned
        // as they are.
        if (headerOverrides != null) {
            return headerOverrides;
        }
        return super.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Clears cached filter results and in-memory streams before closing the upstream, so a
        // later open starts fresh.
        resetState();
        super.close();
    }

    private void resetState() throws IOException {
        matchesMimeType = null;
        shouldIntercept = null;
        headerOverrides = null;
        prepared = false;

        if (this.filteredStream != null) {
            filteredStream.close();
            filteredStream = null;
        }

        if (this.fallbackStream != null) {
            fallbackStream.close();
            fallbackStream = null;
        }
    }

    private boolean shouldProcess() {
        return matchesUriFilter()
                && matchesMimeTypeFilter();
    }

    private boolean matchesMimeTypeFilter() {
        // The result is cached until the next open or close.
        if (matchesMimeType != null) {
            return matchesMimeType;
        }

        // A null filter accepts every MIME type, and that answer is cached like a match.
        if (mimeTypeFilter == null) {
            matchesMimeType = Boolean.TRUE;
            return true;
        }

        // The cache is set to false first, so every early return below leaves a cached "no".
        matchesMimeType = false;
        Map<String, List<String>> headerMap = super.getResponseHeaders();
        if (headerMap == null || headerMap.isEmpty())
            return false;

        // The header is looked up by the exact key "Content-Type".
        List<String> contentTypeHeaders = headerMap.get("Content-Type");
        if (contentTypeHeaders == null) {
            return false;
        }

        // One accepted Content-Type value is enough, and the loop stops at it; with values [a, b]
        // where only b passes, the result is true.
        for (String value : contentTypeHeaders) {
            if (mimeTypeFilter.accept(value)) {
                matchesMimeType = true;
                break;
            }
        }

        return matchesMimeType;
    }

    private boolean matchesUriFilter() {
        if (shouldIntercept != null) {
            return shouldIntercept;
        }

        // With no URI filter, every URI is accepted and cached as true.
        if (uriFilter == null) {
            shouldIntercept = Boolean.TRUE;
            return true;
        }

        // A null URI leaves the cached result false.
        shouldIntercept = false;
        Uri uri = getUri();
        // The assignment inside the expression caches the filter's answer for this open.
        return uri != null && (shouldIntercept = uriFilter.accept(uri));
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Rewritten bytes are served first. Otherwise any bytes buffered before a failure are
        // served, and then the upstream continues from where it stopped.
        if (filteredStream != null)
            return filteredStream.read(buffer, offset, readLength);

        if (fallbackStream != null && fallbackStream.available() > 0)
            return fallbackStream.read(buffer, offset, readLength);

        // Reached once the replayed bytes run out, and never while filteredStream is set, since
        // that stream's read returns -1 at its end instead of falling through.
        return super.read(buffer, offset, readLength);
    }

    /**
     * Reads indexes 0 to 2, so it is called only when the chunk holds more than three bytes.
     */
    private boolean hasUtf8Bom(byte[] bytes) {
        // UTF-8 byte order mark: EF BB BF
        return (bytes[0] & 0xFF) == 0xEF &&
                (bytes[1] & 0xFF) == 0xBB &&
                (bytes[2] & 0xFF) == 0xBF;
    }

    /**
     * @return null if this dataSource is not supported to be a text type.
     */
    @Nullable
    private InputStream prepareInterceptedStream() {
        // The body is decoded once, in full, so a multi-byte character split across two 4096-byte
        // reads is still decoded whole.
        ByteArrayOutputStream allData = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Counts the bytes kept so far; zero marks the first chunk for the BOM and text checks.
        int total = 0;
        try {
            // available is the number of bytes kept from the current chunk after any skipped BOM.
            int readLength, available = 0;
            boolean utfBomMark = false;
            while ((readLength = super.read(buffer, 0, buffer.length)) != -1) {
                int skip = 0;
                // A byte order mark is stripped only from the first chunk, and only if that chunk
                // holds more than 3 bytes. For 100 bytes with a mark, 97 bytes are kept.
                if (total == 0 && (readLength - 3) > 0 && hasUtf8Bom(buffer)) {
                    available = readLength - 3;
                    utfBomMark = true;
                    skip = 3;
                } else {
                    available = readLength;
                }

                allData.write(buffer, skip, available);

                // check first chunk is a text
                // if it is not, deny to intercept it.
                if (total == 0 && !MiscUtilsKt.canBeUtf8Text(buffer, available)) {
                    // Only the first chunk is tested. Throwing sends control to the catch below,
                    // which keeps that chunk for replay.
                    throw new Exception("NOT TEXT");
                }

                total += available;
            }

            // Decodes as UTF-8 and re-encodes the result, so the output size can differ from the
            // input; an interceptor that swaps a 1-byte character for a 2-byte one adds one byte.
            String applyInterceptors = applyInterceptors(allData.toString("UTF-8"));
            byte[] allByte = applyInterceptors.getBytes(StandardCharsets.UTF_8);

            // The mark is put back, so the output keeps the same prefix as the input.
            if (utfBomMark) {
                // For a 10-byte body the new array is 13 bytes, with the body copied in from index
                // 3.
                byte[] prepend = new byte[allByte.length + 3];
                System.arraycopy(allByte, 0, prepend, 3, allByte.length);

                // put back UTF byte mark
                prepend[0] = (byte) 0xEF;
                prepend[1] = (byte) 0xBB;
                prepend[2] = (byte) 0xBF;
                allByte = prepend;
            }

            // Content-Length is rewritten only when the header holds one value that differs from
            // the new size. Without that header, bytes equals the new length and nothing is
            // overridden.
            Map<String, List<String>> responseHeaders = super.getResponseHeaders();
            if (responseHeaders != null) { // keep Content-Length in line with the rewritten body
                int bytes = allByte.length;

                List<String> contentLengthHeaders = responseHeaders.get("Content-Length");
                if (contentLengthHeaders != null && contentLengthHeaders.size() == 1)
                    try {
                        // A value that does not parse is logged, and bytes keeps the new length,
                        // so no override is made.
                        bytes = Integer.parseInt(contentLengthHeaders.get(0));
                    } catch (Exception ex1) {
                        Logger2.warnWithThrowable(LOG_TAG, "prepare: ex1 = " + ex1, ex1);
                    }

                if (bytes != allByte.length) {
                    // The case-insensitive map lets lookups by "content-length" also find the new
                    // value. Entries with a null key are left out.
                    headerOverrides = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
                        if (header.getKey() == null)
                            continue;

                        headerOverrides.put(header.getKey(), header.getValue());
                    }

                    contentLengthHeaders = new ArrayList<>();
                    contentLengthHeaders.add(Integer.toString(allByte.length));
                    headerOverrides.put("Content-Length", contentLengthHeaders);
                    // Wrapped read-only so that callers of getResponseHeaders cannot change the
                    // stored overrides.
                    headerOverrides = Collections.unmodifiableMap(headerOverrides);
                }

            }

            // At this point the stream's available() is its full length, which open reports as the
            // opened length.
            return new ByteArrayInputStream(allByte);
        } catch (Exception ex) {
            // Bytes already read are kept and replayed through read(). Open then returns the
            // upstream length unchanged.
            if (allData.size() > 0) {
                // This partial content is replayed through read as it is; the interceptors never
                // see it.
                byte[] rawBytes = allData.toByteArray();
                fallbackStream = new ByteArrayInputStream(rawBytes);
            }
            Logger2.warnWithThrowable(LOG_TAG, "prepare: ex2 = " + ex, ex);
            // A null return leaves filteredStream unset, so open keeps the upstream length.
            return null;
        }
    }

    /**
     * Interceptors run in list order, each receiving the previous output. A null output keeps the
     * previous text.
     */
    protected String applyInterceptors(String rawText) {
        String current = rawText;
        // With a null list, rawText is returned unchanged.
        if (interceptors != null) {
            for (Interceptor<String> interceptor : interceptors) {
                String output = interceptor.intercept(current);
                if (output != null) {
                    current = output;
                }
            }
        }
        return current;
    }

    /**
     * Every source it wraps shares the same filters and interceptor list.
     */
    public static final class Factory extends ForwardingDataSource.WrappingFactory {
        private final List<Interceptor<String>> interceptors;
        private final UriFilter<Uri> uriFilter;
        private final UriFilter<String> mimeTypeFilter;

        /**
         * The varargs form with no filters, so every URI and MIME type passes.
         */
        public Factory(DataSource.Factory target, Interceptor<String>... interceptors) {
            this(target, Arrays.asList(interceptors));
        }

        public Factory(DataSource.Factory target, List<Interceptor<String>> interceptors) {
            this(target, null, null, interceptors);
        }

        public Factory(DataSource.Factory target, @Nullable UriFilter<Uri> uriFilter, @Nullable UriFilter<String> mimeTypeFilter, Interceptor<String>... intercept) {
            this(target, uriFilter, mimeTypeFilter, Arrays.asList(intercept));
        }

        public Factory(DataSource.Factory target, @Nullable UriFilter<Uri> uriFilter, @Nullable UriFilter<String> mimeTypeFilter, List<Interceptor<String>> intercept) {
            super(target);
            this.uriFilter = uriFilter;
            this.mimeTypeFilter = mimeTypeFilter;
            this.interceptors = intercept;
        }

        @Override
        protected DataSource wrapSource(DataSource source) {
            // Each call returns a new instance, so cached filter results and streams stay separate
            // between sources.
            return new TextDataInterceptorDataSource(source, uriFilter, mimeTypeFilter, interceptors);
        }
    }
}
