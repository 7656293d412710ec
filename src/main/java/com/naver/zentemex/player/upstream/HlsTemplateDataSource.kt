/*
 * Serves .m3u8 requests from manifests built in memory by HlsManifestLoader and forwards every
 * other request to the upstream source. The factory owns one cache and one loader, and shares both
 * with every source it wraps, so a manifest produced once under a key is reused by later opens. On
 * each open, openManifest either returns a ByteArrayDataSource, which then backs read, getUri and
 * close until close clears it, or returns null so that the calls fall through to upstream. Made-up
 * headers report the manifest size and the HLS content type.
 */
package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import com.naver.exoplayer.upstream.ForwardingDataSource
import com.naver.exoplayer.upstream.KeyMapper
import com.naver.exoplayer.upstream.UriFilter
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.TimeTrace
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

internal class HlsTemplateDataSource(
    upstream: DataSource,
    private val keyGenerator: KeyMapper<Uri, String>,
    private val sharedCache: ConcurrentHashMap<String, ByteArray>,
    private val hlsManifestLoader: HlsManifestLoader,
    private val logTiming: Boolean = false
) : ForwardingDataSource(upstream) {
    companion object {
        private const val TAG = "HlsTemplate"
    }

    internal class HlsTemplateDataSourceFactory(
        upstreamFactory: DataSource.Factory,
        manifestResource: ManifestResource,
        private val keyGenerator: KeyMapper<Uri, String>,
        private val logTiming: Boolean = false
    ) : WrappingFactory(upstreamFactory) {
        /**
         * One map per factory is passed to every wrapped source, and ConcurrentHashMap lets
         * sources on different threads read and fill it at the same time.
         */
        private val sharedCache = ConcurrentHashMap<String, ByteArray>()
        private val hlsManifestLoader = HlsManifestLoader(manifestResource)

        override fun wrapSource(baseSource: DataSource): DataSource {
            return HlsTemplateDataSource(
                baseSource,
                keyGenerator,
                sharedCache,
                hlsManifestLoader,
                logTiming
            )
        }
    }

    private var delegate: ByteArrayDataSource? = null
    private var responseHeaders: Map<String, List<String>>? = null

    @Throws(IOException::class)
    private fun openManifest(uri: Uri?): ByteArrayDataSource? {
        // Null URIs and URIs rejected by the m3u8 filter return null, which makes open forward the
        // request upstream.
        if (uri == null || !UriFilter.m3u8UriFilter.accept(uri)) {
            return null
        }

        // Both the cache and the loader are looked up by the mapped key, not by the raw URI, so
        // URIs that map to one key share one manifest.
        val key = keyGenerator.map(uri)
        var manifest = sharedCache[key]
        if (manifest == null) {
            if (logTiming) {
                TimeTrace.playbackStart.beginSpan("HLS Template ")
            }
            manifest = hlsManifestLoader.load(key)
            // An empty result is treated like an unhandled key: nothing is cached and the request
            // goes upstream.
            if (manifest == null || manifest.isEmpty()) {
                if (Logger2.isEnabled()) {
                    Logger2.error(TAG, "Unhandled manifest key: $key")
                }
                return null
            }
            if (logTiming) {
                TimeTrace.playbackStart.endSpan("HLS Template ")
            }
            // Only non-empty manifests are stored, so a miss is tried again on the next open.
            sharedCache[key] = manifest
        }

        // The TreeMap is case-insensitive, so a lookup of "content-type" still matches; a 512-byte
        // manifest gives Content-Length "512".
        responseHeaders = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
            set("Content-Length", listOf(manifest.size.toString()))
            set("Content-Type", listOf("application/x-mpegURL"))
        }

        return ByteArrayDataSource(manifest)
    }

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        // trying to open playlist file.
        delegate = openManifest(dataSpec.uri)

        // upstream open.
        return delegate?.open(dataSpec) ?: super.open(dataSpec)
    }

    /**
     * The made-up headers are returned while a manifest is open; close sets them to null, and
     * upstream headers are returned again.
     */
    override fun getResponseHeaders(): Map<String, List<String>> {
        return responseHeaders ?: super.getResponseHeaders()
    }

    @Throws(IOException::class)
    override fun close() {
        responseHeaders = null
        // Only the delegate is closed, because open skipped upstream for this request; the
        // delegate is cleared first so later calls go upstream.
        delegate?.apply {
            delegate = null
            close()
            return
        }
        super.close()
    }

    override fun getUri(): Uri? {
        // The local copy lets the null check and the use read the same value of the mutable field.
        val delegate = delegate
        return if (delegate != null) delegate.uri else super.getUri()
    }

    /**
     * The listener goes to the manifest delegate that is currently open, if any, and always to
     * upstream.
     */
    override fun addTransferListener(transferListener: TransferListener) {
        delegate?.addTransferListener(transferListener)
        super.addTransferListener(transferListener)
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // Reads come from the in-memory manifest while a delegate exists, and from upstream
        // otherwise.
        return delegate?.read(buffer, offset, readLength) ?: super.read(buffer, offset, readLength)
    }
}
