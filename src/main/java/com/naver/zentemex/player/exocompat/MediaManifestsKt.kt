/*
 * Loads HLS and DASH manifests, either from a stream preloaded in a ManifestResource or over HTTP.
 * It then turns the parsed result into a Media in which one stream is expanded into a stream per
 * video variant or representation. fetchHlsManifest and fetchDashManifest share fetchManifest and
 * differ only in their parser. The pair they emit carries the response headers, which
 * mediaOfHlsPlaylist or mediaOfDashManifest store in the media's extras through replaceStream. Two
 * mappers convert track types between the player's numbering and ExoPlayer's C constants.
 */
package com.naver.zentemex.player.exocompat

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.player.PlayerApi
import com.naver.zentemex.player.quality.VideoTrack
import io.reactivex.Single

/** Header that carries the device meta to the manifest server. */
private const val DEVICE_META_HEADER = "X-Device-Meta"

/** Extras key under which the manifest response headers are kept on the media. */
const val EXTRA_MANIFEST_RESPONSE_HEADERS = "extra_manifest_response_headers"

fun fetchHlsManifest(
    uri: Uri,
    deviceMeta: String?,
    resourceUri: ManifestResource?,
    contentProtections: List<ContentProtection>?
): Single<Pair<HlsPlaylist, Map<String, String>>> =
    fetchManifest(uri, deviceMeta, resourceUri, contentProtections, HlsPlaylistParser())

fun fetchDashManifest(
    uri: Uri,
    deviceMeta: String?,
    resourceUri: ManifestResource?,
    contentProtections: List<ContentProtection>?
): Single<Pair<DashManifest, Map<String, String>>> =
    fetchManifest(uri, deviceMeta, resourceUri, contentProtections, DashManifestParser())

/**
 * A stream the [resourceUri] already holds for this uri is parsed without a request and has no
 * response headers. Otherwise the uri, with the url params of the [contentProtections], is fetched.
 */
private fun <T> fetchManifest(
    uri: Uri,
    deviceMeta: String?,
    resourceUri: ManifestResource?,
    contentProtections: List<ContentProtection>?,
    parser: ParsingLoadable.Parser<T>
): Single<Pair<T, Map<String, String>>> {
    // The key is the uri's full string, so the same location written another way misses the map
    // and goes to the network. The stream is closed by use whether parsing succeeds or throws, and
    // fromCallable defers the read until subscription.
    resourceUri?.streamMap?.get(uri.toString())?.let { stream ->
        return Single.fromCallable { stream.use { parser.parse(uri, it) } to emptyMap<String, String>() }
    }
    // Parameters are appended in protection order and then in map order. Existing query parameters
    // of uri are kept, and a key already present is appended again rather than replaced.
    val requestUri = uri.buildUpon().apply {
        contentProtections?.forEach { protection ->
            protection.urlParams?.forEach { (key, value) -> appendQueryParameter(key, value) }
        }
    }.build()
    val headers = Http.headers(header = deviceMeta?.let { mapOf(DEVICE_META_HEADER to it) })
    // Parsing gets the original uri, not requestUri, so relative references in the manifest
    // resolve against the address without the protection parameters.
    return requestUri.httpGet(headers).executeAsSingle().map { response ->
        parser.parse(uri, response.body.byteInputStream()) to response.headers
    }
}

/**
 * Replaces [mediaStream] in the set at [mediaStreamGroupIndex] with one stream per variant of a
 * multivariant playlist, each carrying the variant's video track. A media playlist keeps the
 * streams as they are.
 */
fun Media.mediaOfHlsPlaylist(
    playlist: HlsPlaylist,
    mediaStream: MediaStream,
    mediaStreamGroupIndex: Int,
    responseHeader: Map<String, String>
): Media {
    // A media playlist is not multivariant, so it yields no variants. A variant whose format gives
    // no VideoTrack is dropped by mapNotNull.
    val variants = (playlist as? HlsMultivariantPlaylist)?.variants.orEmpty().mapNotNull { variant ->
        (variant.format.createTrackForType(C.TRACK_TYPE_VIDEO) as? VideoTrack)?.let {
            // Each copy points at the variant's own playlist url.
            mediaStream.copyWith(uri = variant.url, track = it)
        }
    }
    return replaceStream(mediaStream, mediaStreamGroupIndex, variants, responseHeader)
}

/**
 * Replaces [mediaStream] in the set at [mediaStreamGroupIndex] with one stream per video
 * representation of the manifest's first period, all on the manifest uri.
 */
fun Media.mediaOfDashManifest(
    manifest: DashManifest,
    mediaStream: MediaStream,
    mediaStreamGroupIndex: Int,
    responseHeader: Map<String, String>
): Media {
    // Only the first period is read. A manifest with no periods gives no streams, and
    // replaceStream then leaves the sets as they are.
    val period = if (manifest.periodCount > 0) manifest.getPeriod(0) else null
    val streams = period?.adaptationSets.orEmpty()
        .filter { it.type == C.TRACK_TYPE_VIDEO }
        .flatMap { it.representations }
        .mapNotNull { representation ->
            (representation.format.createTrackForType(C.TRACK_TYPE_VIDEO) as? VideoTrack)?.let {
                // The uri is left as it is, so every stream keeps the manifest uri and differs
                // only by track.
                mediaStream.copyWith(track = it)
            }
        }
    return replaceStream(mediaStream, mediaStreamGroupIndex, streams, responseHeader)
}

private fun Media.replaceStream(
    mediaStream: MediaStream,
    mediaStreamGroupIndex: Int,
    streams: List<MediaStream>,
    responseHeader: Map<String, String>
): Media {
    // Example: sets [A, B] with index 1, where B holds [s, t], s equals mediaStream and the new
    // streams are x and y, give [A, B'] with B' holding [x, y, t]. Every equal occurrence is
    // replaced. An empty stream list or an index out of range leaves every set unchanged.
    val sets = mediaStreamSets.mapIndexed { index, set ->
        if (index != mediaStreamGroupIndex || streams.isEmpty()) set
        else set.copy(mediaStreams = set.mediaStreams.flatMap { if (it == mediaStream) streams else listOf(it) })
    }
    // The extras map set here holds only the header entry. Headers are written even when no stream
    // was replaced, for example an empty map for a preloaded manifest.
    return toBuilder()
        .mediaStreamSets(sets)
        .extras(mapOf(EXTRA_MANIFEST_RESPONSE_HEADERS to responseHeader))
        .build()
}

/**
 * The player's track type ([PlayerApi.PlayerConstants.TRACK_TYPE_VIDEO] 0, audio 1, text 2) as
 * ExoPlayer's [C] track type.
 */
fun Int.reverseTrackTypeIndex(): Int = when (this) {
    PlayerApi.PlayerConstants.TRACK_TYPE_VIDEO -> C.TRACK_TYPE_VIDEO
    PlayerApi.PlayerConstants.TRACK_TYPE_AUDIO -> C.TRACK_TYPE_AUDIO
    // Text is matched by the literal 2, the player's text value from the doc comment. Any other
    // value maps to TRACK_TYPE_UNKNOWN.
    2 -> C.TRACK_TYPE_TEXT
    else -> C.TRACK_TYPE_UNKNOWN
}

/** ExoPlayer's [C] track type as the player's track type (video 0, audio 1, text 2), else -1. */
fun mapTrackTypeIndex(trackType: Int): Int = when (trackType) {
    C.TRACK_TYPE_VIDEO -> PlayerApi.PlayerConstants.TRACK_TYPE_VIDEO
    C.TRACK_TYPE_AUDIO -> PlayerApi.PlayerConstants.TRACK_TYPE_AUDIO
    // Inverts reverseTrackTypeIndex for video, audio and text. Other ExoPlayer types give -1,
    // which reverseTrackTypeIndex sends to TRACK_TYPE_UNKNOWN.
    C.TRACK_TYPE_TEXT -> 2
    else -> -1
}
