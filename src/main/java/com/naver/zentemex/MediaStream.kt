package com.naver.zentemex

import android.net.Uri
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.quality.asVideoQuality

/**
 * Describes one playable stream: its URI, the selected track, and protection and protocol details.
 * isAudioOnly defaults to true when the track is an audio track, with or without protection.
 */
class MediaStream(
    val uri: Uri,
    val track: Quality,
    val secureParameters: Map<String, String>? = null,
    val trackMap: Map<String, Uri>? = null,
    val uriFrom: String? = null,
    val contentProtections: List<ContentProtection>? = null,
    val isLowLatency: Boolean = false,
    val protocol: SourceType = SourceType.fromUri(uri),
    val downloadUri: Uri = Uri.EMPTY,
    /**
     * video track이 없는 audio only track인지 체크
     */
    val isAudioOnly: Boolean = track is AudioQuality
) {

    /**
     * use [track], instead of videoQuality
     */
    @Deprecated("use track, instead of videoQuality")
    constructor(
            uri: Uri,
            videoQuality: VideoQuality,
            secureParameters: Map<String, String>? = null,
            trackMap: Map<String, Uri>? = null,
            uriFrom: String? = null,
            contentProtections: List<ContentProtection>? = null,
            isLowLatency: Boolean = false,
            hasCustomTrack: Boolean = false,
            protocol: SourceType = SourceType.fromUri(uri),
            downloadUri: Uri = Uri.EMPTY,
            isAudioOnly: Boolean = hasCustomTrack
    ): this(
            uri = uri,
            track = if (hasCustomTrack)
                AudioQuality(id = videoQuality.id, bitrate = videoQuality.bitrate, channelCount = -1, displayName = videoQuality.displayName)
            else videoQuality,
            secureParameters = secureParameters,
            trackMap = trackMap,
            uriFrom = uriFrom,
            contentProtections = contentProtections,
            isLowLatency = isLowLatency,
            protocol = protocol,
            downloadUri = downloadUri,
            isAudioOnly = isAudioOnly
    )

    /**
     * Reads track.name on every access; nothing is cached.
     */
    val trackName: String get() = track.displayName

    @Deprecated("use [Track] instead of this",
            ReplaceWith("MediaStream.track as? VideoTrack"))
    /**
     * Any track that is not a VideoTrack, including AudioQuality, yields VideoQuality.EMPTY
     * instead of null.
     */
    val videoQuality: VideoQuality get() = (track as? VideoTrack)?.asVideoQuality() ?: VideoQuality.EMPTY

    /**
     * The deprecated constructor turns hasCustomTrack = true into an AudioQuality. This flag reads
     * that back, so the round trip through copyWithVideoQuality is preserved.
     */
    val hasCustomTrack: Boolean get() = (track is AudioQuality)

    /**
     * Compares only the protocol value; the URI is not inspected again after construction.
     */
    val isHls: Boolean get() = protocol == SourceType.HLS

    // PD streams are playable only when no uriFrom is set
    val isPlayable: Boolean
            get() = if (protocol == SourceType.PD) uriFrom == null
            else protocol != SourceType.UNKNOWN

    /**
     * use [copyWith], instead of copyWithVideoQuality
     */
    @Deprecated("use copyWith(track = Track)",
            ReplaceWith("copyWith(uri = uri, " +
                    "track = track, " +
                    "secureParameters = secureParameters, " +
                    "trackMap = trackMap, " +
                    "uriFrom = uriFrom, " +
                    "contentProtections = contentProtections, " +
                    "isLowLatency = isLowLatency, " +
                    "isAudioOnly = isAudioOnly, " +
                    "protocol = protocol, " +
                    "downloadUri = downloadUri" +
                    ")"))
    /**
     * The default videoQuality comes from the videoQuality getter. A stream whose track is
     * AudioQuality therefore gets VideoQuality.EMPTY here, but hasCustomTrack stays true. The
     * copy is rebuilt as an AudioQuality with the unknown quality's bitrate, trackId and name, and
     * channelCount is -1.
     */
    fun copyWithVideoQuality(
            uri: Uri = this.uri,
            videoQuality: VideoQuality = this.videoQuality,
            secureParameters: Map<String, String>? = this.secureParameters,
            trackMap: Map<String, Uri>? = this.trackMap,
            uriFrom: String? = this.uriFrom,
            contentProtections: List<ContentProtection>? = this.contentProtections,
            isLowLatency: Boolean = this.isLowLatency,
            hasCustomTrack: Boolean = this.hasCustomTrack,
            protocol: SourceType = this.protocol,
            downloadUri: Uri = this.downloadUri,
            isAudioOnly: Boolean = this.isAudioOnly
    ) = MediaStream(uri, videoQuality, secureParameters, trackMap, uriFrom, contentProtections,
            isLowLatency, hasCustomTrack, protocol, downloadUri, isAudioOnly)

    /**
     * Copies without converting the track, so the stored Quality instance and its exact type carry
     * over unchanged. isAudioOnly defaults to this instance's value and is not recomputed from a
     * new track.
     */
    fun copyWith(
            uri: Uri = this.uri,
            track: Quality = this.track,
            secureParameters: Map<String, String>? = this.secureParameters,
            trackMap: Map<String, Uri>? = this.trackMap,
            uriFrom: String? = this.uriFrom,
            contentProtections: List<ContentProtection>? = this.contentProtections,
            isLowLatency: Boolean = this.isLowLatency,
            protocol: SourceType = this.protocol,
            downloadUri: Uri = this.downloadUri,
            isAudioOnly: Boolean = this.isAudioOnly
    ) = MediaStream(uri = uri, track = track, secureParameters = secureParameters,
            trackMap = trackMap, uriFrom = uriFrom, contentProtections = contentProtections,
            isLowLatency = isLowLatency, protocol = protocol, downloadUri = downloadUri,
            isAudioOnly = isAudioOnly)
}
