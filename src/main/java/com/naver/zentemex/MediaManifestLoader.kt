/*
 * Loads and parses adaptive streaming manifests for a Media and returns a new Media built from the
 * result. loadManifest picks HLS first, then DASH, by looking for a matching video stream in
 * mediaStreamSets. Each loader fetches that stream's manifest, passing any device meta that
 * applyDeviceMetaOrFallback stored in extras, and maps the response into a Media. Media with
 * concatenated parts, with no matching stream, or whose fetch fails come back unchanged.
 */
package com.naver.zentemex

import com.naver.zentemex.player.Player
import com.naver.zentemex.player.exocompat.fetchDashManifest
import com.naver.zentemex.player.exocompat.fetchHlsManifest
import com.naver.zentemex.player.exocompat.mediaOfDashManifest
import com.naver.zentemex.player.exocompat.mediaOfHlsPlaylist
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.findStreamAndGroupIndex
import com.naver.zentemex.utils.io
import io.reactivex.Single

/**
 * Picks a video track delivered over HLS; findStreamAndGroupIndex uses it to return that stream
 * together with its group index.
 */
private val HlsTypeFilter = { track: MediaStream -> track.track is VideoTrack && track.protocol == SourceType.HLS }
/**
 * loadManifest uses this only to decide whether the HLS path applies before calling
 * loadHlsMasterPlaylist.
 */
private val HlsTypeFallbackFilter = { track: MediaStream -> track.track is VideoTrack && track.protocol == SourceType.HLS }
/**
 * DASH counterpart used by loadDashManifest to choose the stream and group index to fetch.
 */
private val DashTypeFilter = { track: MediaStream -> track.track is VideoTrack && track.protocol == SourceType.DASH }
private val DashTypeFallbackFilter = { track: MediaStream -> track.track is VideoTrack && track.protocol == SourceType.DASH }

/** Where [DeviceMetaFilterLoader] keeps the device meta it found. */
private const val DEVICE_META_KEY = "extra_dva_meta_key"

/**
 * Emits this Media rebuilt from the fetched playlist and its response headers, or unchanged when
 * concatenated, when no HLS stream matches, or when the fetch errors via onErrorReturnItem. Device
 * meta is sent only for media that is neither an ad nor live, and only when the stored extra is a
 * String; otherwise null is passed.
 */
fun Media.loadHlsMasterPlaylist(): Single<Media> =
    concatenatedMedia.let { list ->
        if (list.isNullOrEmpty()) {
            mediaStreamSets.findStreamAndGroupIndex(HlsTypeFilter)?.let { (mediaStream, mediaStreamGroupIndex) ->
                fetchHlsManifest(
                    mediaStream.uri,
                    deviceMeta = takeIf { !isAd && !isLive }?.extras?.get(DEVICE_META_KEY) as? String,
                    resourceUri = manifestResource,
                    contentProtections = mediaStream.contentProtections
                ).map { pair ->
                    this.mediaOfHlsPlaylist(
                        playlist = pair.first,
                        mediaStream = mediaStream,
                        mediaStreamGroupIndex = mediaStreamGroupIndex,
                        responseHeader = pair.second
                    )
                }.onErrorReturnItem(this)
            }
        } else null
    }?.io() ?: Single.just(this)

/**
 * Mirrors loadHlsMasterPlaylist, with the same skip rules, device-meta condition and error
 * fallback, but builds the Media from the parsed DASH manifest.
 */
fun Media.loadDashManifest(): Single<Media> =
    concatenatedMedia.let { list ->
        if (list.isNullOrEmpty()) {
            mediaStreamSets.findStreamAndGroupIndex(DashTypeFilter)?.let { (mediaStream, mediaStreamGroupIndex) ->
                fetchDashManifest(
                    mediaStream.uri,
                    deviceMeta = takeIf { !isAd && !isLive }?.extras?.get(DEVICE_META_KEY) as? String,
                    resourceUri = manifestResource,
                    contentProtections = mediaStream.contentProtections
                ).map { pair ->
                    this.mediaOfDashManifest(
                        manifest = pair.first,
                        mediaStream = mediaStream,
                        mediaStreamGroupIndex = mediaStreamGroupIndex,
                        responseHeader = pair.second
                    )
                }.onErrorReturnItem(this)
            }
        } else null
    }?.io() ?: Single.just(this)

/**
 * When a media has both an HLS and a DASH video stream, HLS wins because its check runs first.
 * Media with neither stream resolves at once to itself.
 */
fun Media.loadManifest(): Single<Media> =
    concatenatedMedia.let { list ->
        if (list.isNullOrEmpty()) {
            mediaStreamSets.findStreamAndGroupIndex(HlsTypeFallbackFilter)?.let {
                loadHlsMasterPlaylist()
            } ?: mediaStreamSets.findStreamAndGroupIndex(DashTypeFallbackFilter)?.let {
                loadDashManifest()
            } ?: Single.just(this)
        } else null
    } ?: Single.just(this)

/**
 * Subscribes to deviceMetaProvider only for Media accepted by filter. An empty string or a
 * provider error leaves the Media as is, while a non-empty value goes into extras under key
 * through the builder. Example: the provider emits "abc" and key is "extra_dva_meta_key", so the
 * loaders above later send "abc" as deviceMeta.
 */
internal fun Media.applyDeviceMetaOrFallback(
    filter: (Media) -> Boolean,
    deviceMetaProvider: Single<String>,
    key: String
) = if (filter(this)) {
    deviceMetaProvider.map {
        it.takeIf { it.isNotEmpty() }?.let {
            toBuilder().extras(
                mapOf(key to it)
            ).build()
        } ?: this
    }.onErrorReturn { this }
} else Single.just(this)

// Simple Helpers
fun MediaItem.loadDefault(param: MediaLoader.Parameter = MediaLoader.Parameter.DEFAULT) =
    Player.player.stateStore.load(this, param)
