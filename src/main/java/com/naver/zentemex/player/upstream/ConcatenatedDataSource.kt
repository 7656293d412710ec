/*
 * Serves an HLS playlist built from several media sources, held in memory instead of read from the
 * network. open sends m3u8 URIs to buildPlaylist, which reads each source's playlist through the
 * DataSource at the same index. For a master playlist it keeps only the first source's variants
 * whose resolutions all sources share. Otherwise it appends the other sources' segments after the
 * first source's, with discontinuity tags between them. The result stays in playlistStream, which
 * read and getUri use while it is set; other URIs go to the first DataSource.
 */
package com.naver.zentemex.player.upstream

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.naver.exoplayer.upstream.ForwardingDataSource
import com.naver.exoplayer.upstream.UriFilter
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.MediaStreamSource
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.findStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * 지정한 DataSource 들(Factory)을 하나의 소스로 연결하는 DataSource 입니다.
 * Source 별로 Playlist 들을 조회한 후, 하나의 playlist 로 합쳐 제공합니다.
 *
 */
class ConcatenatedDataSource(private val mediaStreamSources: List<MediaStreamSource>, private val sources: List<DataSource>) : ForwardingDataSource(sources[DEFAULT_INDEX]) {

    companion object {
        private const val TAG = "ConcatenatedDataSource"
        const val DEFAULT_INDEX = 0
        private const val STREAM_INF_TAG = "#EXT-X-STREAM-INF"
        private const val EXTINF_TAG = "#EXTINF"
        private const val DISCONTINUITY_TAG = "#EXT-X-DISCONTINUITY"
        private const val ENDLIST_TAG = "#EXT-X-ENDLIST"
        /**
         * Captures the width-by-height text, so "RESOLUTION=1280x720" yields "1280x720".
         */
        private val RESOLUTION_PATTERN = Pattern.compile("RESOLUTION=(\\d+x\\d+)")
    }

    /**
     * 새로 생성된 playlist 스트림
     */
    private var playlistStream: ByteArrayInputStream? = null

    /**
     * The URI the built playlist was opened with; the sources read to build it are closed again.
     */
    private var playlistUri: Uri? = null

    /**
     * Drains the source in 1 KB chunks until read returns -1, then splits the UTF-8 text into
     * lines. close runs in finally, so the source is closed even when open or read throws.
     */
    private fun DataSource.readPlaylist(spec: DataSpec): List<String> {
        try {
            open(spec)

            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var bytesRead = read(buffer, 0, buffer.size)

            while (bytesRead != -1) {
                outputStream.write(buffer, 0, bytesRead)
                bytesRead = read(buffer, 0, buffer.size)
            }

            return String(outputStream.toByteArray()).reader().readLines()
        } finally {
            close()
        }
    }
    /**
     * 각 Source 의 마스터 Playlist 를 조회합니다.
     */
    private fun loadVariantPlaylists(streams: List<MediaStreamSource>, spec: DataSpec): Map<Int, List<String>> {
        // Source i is read through sources[i], so sources must be at least as long as streams.
        // requireNotNull throws if a source has no adaptive stream. Keys are list indexes, so
        // DEFAULT_INDEX maps to the first source.
        return streams.mapIndexed { index, source ->
            val masterStream = requireNotNull(source.mediaList.findStream { it.track.isAdaptive })
            val dataSource = sources[index]
            val dataSpec = spec.withUri(
                masterStream.uri.appendQueryParams(masterStream.secureParameters)
            )

            index to dataSource.readPlaylist(dataSpec)
        }.toMap()
    }

    /**
     * 지정한 Source 에서 조회한 Variant Playlist 의 각 라인별로 정보를 파싱하여 새로운 Playlist 를 생성합니다.
     * * 이때 .ts 파일들의 URL 을 절대적인 URL 로 변경해주는 과정을 거칩니다.
     */
    private fun buildPlaylist(dataSpec: DataSpec): Long {
        // Only URIs listed by the first source with a VideoTrack are built; anything else returns
        // length 0 without opening a source.
        val videoTrack = mediaStreamSources[DEFAULT_INDEX].mediaList.findStream { it.uri == dataSpec.uri }?.track as? VideoTrack
            ?: return 0
        val playlistBuilder = videoTrack.run {
            // Non-adaptive tracks load nothing here; their playlists are read per source further
            // down.
            val playlists = if (videoTrack.isAdaptive) loadVariantPlaylists(mediaStreamSources, dataSpec) else emptyMap()
            // An adaptive (AUTO) track may name a media playlist: only one listing variants is a master.
            val isMasterPlaylist = playlists[DEFAULT_INDEX].orEmpty().any { it.startsWith(STREAM_INF_TAG, true) }
            StringBuilder().apply {
                // 마스터 Playlist 인 경우 각 Source 의 마스터 Playlist 조회
                if (isMasterPlaylist) {
                    // Null means every source lists the same resolutions, so the first master is
                    // copied unchanged.
                    val allowedResolutions = playlists.intersectResolutions()
                    // Starts true, so header lines before the first STREAM-INF line are kept.
                    var isAllowedPlaylist = true
                    playlists[DEFAULT_INDEX]?.run {
                        if (allowedResolutions != null) {
                            forEach { line ->
                                if (line.startsWith(STREAM_INF_TAG, true)) {
                                    // The decision carries over to the URI line after this tag and
                                    // lasts until the next STREAM-INF line.
                                    isAllowedPlaylist = isResolutionAllowed(line, allowedResolutions)
                                }

                                if (isAllowedPlaylist) {
                                    // Relative .ts lines become absolute; tags and .m3u8 variant
                                    // URIs pass through unchanged.
                                    append(resolveSegmentUrl(line, dataSpec.uri, getSecureParams(DEFAULT_INDEX)))
                                    append('\n')
                                }
                            }
                        } else {    // 모든 Source 의 해상도가 같은 경우 첫 번째 마스터 리스트를 그대로 사용
                            forEach {
                                append(resolveSegmentUrl(it, dataSpec.uri, getSecureParams(DEFAULT_INDEX)))
                                append('\n')
                            }
                        }
                    }
                } else {
                    (playlists[DEFAULT_INDEX] ?: upstream.readPlaylist(withSecureParams(dataSpec, DEFAULT_INDEX))).forEach {
                        // The first source's ENDLIST is dropped so that later segments can follow;
                        // one ENDLIST is written at the end.
                        if (it != ENDLIST_TAG) {
                            append(resolveSegmentUrl(it, dataSpec.uri, getSecureParams(DEFAULT_INDEX)))
                            append('\n')
                        }
                    }

                    mediaStreamSources.forEachIndexed { index, source ->
                        if (index == DEFAULT_INDEX) return@forEachIndexed

                        // Later sources are matched by the height of the first source's track. A
                        // source with no such height is skipped entirely, without a discontinuity
                        // tag.
                        val videoMediaSet = source.mediaList.findStream { (it.track as? VideoTrack)?.height == height }
                        val nextUri = videoMediaSet?.uri ?: return@forEachIndexed
                        append(DISCONTINUITY_TAG)
                        append('\n')
                        (playlists[index] ?: sources[index].readPlaylist(withSecureParams(dataSpec.withUri(nextUri), index))).forEach {
                            // Acts as continue; only EXTINF and .ts lines are kept below, so
                            // headers such as #EXTM3U do not repeat mid-playlist.
                            if (it == ENDLIST_TAG) return@forEach
                            if (it.startsWith(EXTINF_TAG, true) || it.endsWith(".ts", true)) {
                                append(resolveSegmentUrl(it, nextUri, getSecureParams(index)))
                                append('\n')
                            }
                        }
                    }
                    append(ENDLIST_TAG)
                    append('\n')
                }
            }
        }
        // The returned length counts UTF-8 bytes, not characters.
        val playlist = playlistBuilder.toString().toByteArray()

        playlistStream = ByteArrayInputStream(playlist)
        playlistUri = dataSpec.uri

        return playlist.size.toLong()
    }

    /**
     * 각 Source 별로 Variant playlist 중 공통되는 해상도만 남기고 필터링합니다.
     * */
    private fun Map<Int, List<String>>.intersectResolutions(): Set<Int>? {
        // Each source becomes its non-zero shorter-side values, so 1920x1080 becomes 1080 and
        // lines with no resolution drop out.
        val resolutions = mapValues { it.value.map(::parseMinResolution).filter { it > 0 } }.toList()
        var intersection: Set<Int>? = null
        var union: Set<Int>? = null
        // Relies on the DEFAULT_INDEX entry coming first, which mapIndexed followed by toMap
        // ensures; otherwise the !! calls would throw.
        resolutions.forEach { (key, value) ->
            if (key == DEFAULT_INDEX) {
                intersection = value.toSet()
                union = value.toSet()
            } else {
                intersection = intersection!!.intersect(value)
                union = union!!.union(value)
            }
        }
        // With A {1080, 720, 480} and B {720, 480}, the union differs from the intersection, so
        // {720, 480} is returned. The intersection can be empty, in which case every variant that
        // has a resolution is dropped.
        return if (intersection != union) intersection else null
    }

    /**
     * Variant Playlist 라인 중 지정한 해상도와 비교하여 라인의 필터링 여부를 판별합니다.
     */
    private fun isResolutionAllowed(line: String, allowedResolutions: Set<Int>) =
        parseMinResolution(line).let { resolution ->
            if (resolution != 0 && !allowedResolutions.contains(resolution)) {
                // Variants without a RESOLUTION attribute parse to 0 and are always kept.
                Logger2.debug(TAG, "master playlist : filtered resolution - $resolution")
                false
            } else {
                true
            }
        }

    /**
     * Variant Playlist 라인 중 해상도 텍스트를 파싱하여 규격화합니다.
     */
    private fun parseMinResolution(line: String): Int =
        RESOLUTION_PATTERN.matcher(line).let { matcher ->
            if (matcher.find()) {
                matcher.group(1)?.lowercase()?.split("x")?.let {
                    // The shorter side is used, so 1280x720 and 720x1280 both give 720.
                    minOf(it[0].toInt(), it[1].toInt())
                }
            } else {
                null
            }
        } ?: 0

    /**
     * 상대 경로의 .ts 라인을 baseUri 기준의 절대 URL 로 변환합니다.
     */
    private fun resolveSegmentUrl(line: String, baseUri: Uri, secureParams: Map<String, String>?): String {
        if (!line.startsWith("http", true) && line.endsWith(".ts", true)) {
            val baseWithoutQuery = baseUri.buildUpon().clearQuery().fragment(null).build().toString()
            return Uri.parse("${baseWithoutQuery.replace(baseUri.lastPathSegment ?: "", "")}$line")
                .appendQueryParams(secureParams)
                .toString()
        }
        return line
    }

    override fun open(dataSpec: DataSpec): Long {
        // Content length is the built playlist's size for m3u8 URIs, or whatever the first
        // source's open returns.
        val contentLength = if (UriFilter.m3u8UriFilter.accept(dataSpec.uri)) {
            buildPlaylist(dataSpec)
        } else {
            super.open(dataSpec)
        }
        return contentLength
    }

    override fun close() {
        // The sources read to build the playlist were closed by readPlaylist, so only the memory
        // stream is closed. Without a built playlist, every source is closed, including ones never
        // opened.
        playlistStream?.run {
            close()
            playlistStream = null
        } ?: sources.forEach {
            it.close()
        }
    }

    override fun getUri(): Uri? = if (playlistStream != null) playlistUri else super.getUri()

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // The memory stream returns -1 once the whole playlist has been read.
        return playlistStream?.run {
            read(buffer, offset, readLength)
        } ?: super.read(buffer, offset, readLength)
    }

    class ConcatenatedDataSourceFactory(private val mediaStreamSources: List<MediaStreamSource>, factories: List<DataSource.Factory>) :
        ForwardingDataSource.CompositeFactory(factories) {
        /**
         * The sources are paired by index with mediaStreamSources, so factories must be given in
         * the same order.
         */
        override fun wrapSources(sources: List<DataSource>): DataSource {
            return ConcatenatedDataSource(mediaStreamSources, sources)
        }
    }

    /**
     * Pairs with an empty key or value are skipped; the rest are appended after any existing
     * query. Null params return the Uri unchanged.
     */
    private fun Uri.appendQueryParams(params: Map<String, String>?) = params?.let {
        buildUpon().apply {
            val queries: MutableMap<String, String> = LinkedHashMap()
            for ((key, value) in it) {
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    queries[key] = value
                }
            }
            for ((key, value) in queries) {
                appendQueryParameter(key, value)
            }
        }.build()
    } ?: this

    private fun getSecureParams(index: Int) =
        mediaStreamSources[index].mediaList.flatMap { it.mediaStreams }.first { it.track.isAdaptive }.secureParameters

    private fun withSecureParams(dataSpec: DataSpec, index: Int) =
        dataSpec.withUri(dataSpec.uri.appendQueryParams(getSecureParams(index)))
}
