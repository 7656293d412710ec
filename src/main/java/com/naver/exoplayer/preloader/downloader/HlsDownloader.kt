/*
 * Downloads an HLS stream through a cache, limited to a clip window. create() turns a
 * DownloadSource into a MediaItem whose clipping start and end come from its position and
 * duration. The SegmentDownloader base class then calls getSegments(), which collects each media
 * playlist, either from a multivariant playlist or the playlist itself. For each, it queues the
 * playlist request, parses it with getManifest, and turns its init segments, encryption keys and
 * media segments into download requests keyed through CacheKeyResolver with the media id.
 * filterTsSegments then drops the .ts media segments that fall outside the clip window.
 */
package com.naver.exoplayer.preloader.downloader

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.SegmentDownloader
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.UriUtil
import com.google.android.exoplayer2.util.Util
import com.naver.exoplayer.preloader.CacheKeyResolver
import com.naver.exoplayer.preloader.DownloadSource
import com.naver.exoplayer.preloader.PreloadExecutor
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor

/**
 * A null executor falls back to one that runs each task on the calling thread.
 */
class HlsDownloader private constructor(mediaItem: MediaItem, factory: CacheDataSource.Factory, executor: Executor?):
    SegmentDownloader<HlsPlaylist>(mediaItem, HlsPlaylistParser(), factory, executor ?: Executor(Runnable::run))
{

    /**
     * Assigned in the init block; it supplies the media id for cache keys and the clipping bounds
     * used by filterTsSegments.
     */
    private val mediaItem: MediaItem

    private fun addUris(uris: List<Uri>, dataSpecs: MutableList<DataSpec>) {
        for (i in uris.indices) {
            dataSpecs.add(
                createDataSpec(
                    uris[i]
                )
            )
        }
    }

    private fun addSegment(
        mediaPlaylist: HlsMediaPlaylist,
        segment: HlsMediaPlaylist.Segment,
        seenEncryptionKeys: HashSet<Uri>,
        out: MutableList<SegmentDownloader.Segment>) {
        val baseUri = mediaPlaylist.baseUri
        // Absolute start = segment offset within the playlist + playlist start time; a key request
        // gets the same start time as the segment it protects.
        val startUs = segment.relativeStartTimeUs + mediaPlaylist.startTimeUs
        val encryptionKeyUri =
            segment.fullSegmentEncryptionKeyUri
        if (encryptionKeyUri != null) {
            val keyUri =
                UriUtil.resolveToUri(baseUri, encryptionKeyUri)
            // seenEncryptionKeys is shared across all playlists in one getSegments call, so each
            // distinct key URI is requested only once.
            if (seenEncryptionKeys.add(keyUri)) {
                out.add(
                    SegmentDownloader.Segment(
                        startUs,
                        createDataSpec(keyUri)
                    )
                )
            }
        }
        val url = UriUtil.resolveToUri(baseUri, segment.url)
        // Unlike createDataSpec, this keeps the segment's own byte range and does not set
        // FLAG_ALLOW_GZIP.
        val dataSpec = DataSpec.Builder()
            .setUri(url)
            .setPosition(segment.byteRangeOffset)
            .setLength(segment.byteRangeLength)
            .setKey(
                CacheKeyResolver.getCacheKeyFromUri(
                    url,
                    mediaItem.mediaId
                )
            )
            .build()
        out.add(
            SegmentDownloader.Segment(
                startUs,
                dataSpec
            )
        )
    }

    // Keeps non-.ts requests and the .ts segments within the clipping range,
    // including the segment right before the clip start.
    private fun filterTsSegments(tsSegments: List<SegmentDownloader.Segment>): List<SegmentDownloader.Segment>
    {
        val clipStartUs =
            Util.msToUs(mediaItem.clippingConfiguration.startPositionMs)
        // -1 stands for "no end" when the clip end is Long.MIN_VALUE. Example: start 8000 ms, end
        // 18000 ms gives clipStartUs 8,000,000 and clipDurationUs 10,000,000.
        val clipDurationUs =
            if (mediaItem.clippingConfiguration.endPositionMs == Long.MIN_VALUE) -1L
            else Util.msToUs(mediaItem.clippingConfiguration.endPositionMs - mediaItem.clippingConfiguration.startPositionMs)
        val segments: MutableList<SegmentDownloader.Segment> = ArrayList()
        var hasTsSegment = false
        for (i in tsSegments.indices)
        {
            val segment = tsSegments[i]
            val tsSegment =
                segment.dataSpec.uri.path
            if (tsSegment == null) {
                segments.add(segment)
                continue
            }
            // Requests that are not .ts, such as keys and init segments, are kept whatever their
            // start time.
            if (!tsSegment.lowercase(Locale.US).endsWith(".ts")) {
                segments.add(segment)
                continue
            }
            if (!hasTsSegment) {
                // The comparison is strict. Example: .ts segments at 0, 6 and 12 s with the clip
                // starting at 8 s; 0 and 6 are skipped, then at 12 both the entry before it (6 s)
                // and 12 s are added. If the clip starts after every segment, no .ts segment is
                // kept.
                if (clipStartUs < segment.startTimeUs) {
                    hasTsSegment = true
                    if (i > 0) {
                        segments.add(tsSegments[i - 1])
                    }
                    segments.add(segment)
                }
                continue
            }
            // Continuing the example with a 10 s clip, the end is 18 s: a segment starting at 18 s
            // stops the loop, and every later entry, .ts or not, is dropped.
            if (clipDurationUs != -1L && clipStartUs + clipDurationUs <= segment.startTimeUs) {
                break
            }
            segments.add(segment)
        }
        return segments
    }

    /**
     * Requests the whole resource from byte 0 with the length unset (-1), under the same media-id
     * cache key used for segments.
     */
    private fun createDataSpec(uri: Uri): DataSpec
    {
        return DataSpec.Builder()
            .setUri(uri)
            .setPosition(0L)
            .setLength(-1L)
            .setKey(
                CacheKeyResolver.getCacheKeyFromUri(
                    uri,
                    mediaItem.mediaId
                )
            )
            .setFlags(DataSpec.FLAG_ALLOW_GZIP)
            .build()
    }

    @Throws(IOException::class, InterruptedException::class)
    override fun getSegments(dataSource: DataSource, playlist: HlsPlaylist, allowIncompleteList: Boolean): List<SegmentDownloader.Segment> {

        val beforeParsedSegments: MutableList<DataSpec> = java.util.ArrayList()

        // A multivariant playlist gives every variant's media playlist URL. Otherwise the parsed
        // playlist is requested again from its own baseUri.
        if (playlist is HlsMultivariantPlaylist) {
            addUris(playlist.mediaPlaylistUrls, beforeParsedSegments)
        } else {
            beforeParsedSegments.add(createDataSpec(Uri.parse(playlist.baseUri)))
        }

        val parsedSegments: MutableList<SegmentDownloader.Segment> = java.util.ArrayList()
        val seenEncryptionKeys = java.util.HashSet<Uri>()
        for (dataSpec in beforeParsedSegments) {
            // The playlist request is queued at time 0, so the playlist itself is downloaded along
            // with its segments.
            parsedSegments.add(SegmentDownloader.Segment(0L, dataSpec))

            val mediaPlaylist = try {
                // The cast assumes each URL leads to a media playlist. An IOException skips only
                // this playlist when incomplete lists are allowed.
                getManifest(dataSource, dataSpec, allowIncompleteList) as HlsMediaPlaylist
            } catch (e: IOException) {
                if (allowIncompleteList) {
                    continue
                }
                throw e
            }

            val segments =
                mediaPlaylist.segments
            var previousSegment: HlsMediaPlaylist.Segment? = null
            val playlistSegments: MutableList<SegmentDownloader.Segment> = java.util.ArrayList()
            for (segment in segments) {
                val initSegment =
                    segment.initializationSegment
                // A shared init segment is added only when it differs from the one before, so a
                // run of segments using the same one yields a single request.
                if (initSegment != null && initSegment != previousSegment) {
                    previousSegment = initSegment
                    addSegment(
                        mediaPlaylist,
                        initSegment,
                        seenEncryptionKeys,
                        playlistSegments
                    )
                }
                addSegment(mediaPlaylist, segment, seenEncryptionKeys, playlistSegments)
            }
            // Filtering is done per playlist, so each variant is trimmed to the clip window on its
            // own.
            parsedSegments.addAll(filterTsSegments(playlistSegments))
        }

        return parsedSegments
    }

    companion object {
        fun create(
            source: DownloadSource,
            executor: Executor = PreloadExecutor.sharedExecutor
        ): HlsDownloader {
            // Example: position 8000 and duration 10000 give a clip of 8000 to 18000 ms. A
            // duration of Long.MIN_VALUE leaves the end unset.
            val mediaItem = MediaItem.Builder()
                .setMediaId(source.id)
                .setUri(source.uri)
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(source.position)
                        .setEndPositionMs(
                            if (source.duration == Long.MIN_VALUE) Long.MIN_VALUE
                            else source.position + source.duration
                        )
                        .build()
                )
                .build()
            return HlsDownloader(mediaItem, source.cacheDataSourceFactory, executor)
        }
    }

    init {
        this.mediaItem = mediaItem
    }
}
