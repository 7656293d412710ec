package com.naver.zentemex.player

import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaMeta
import com.naver.zentemex.MediaResource
import com.naver.zentemex.MediaStream
import com.naver.zentemex.MediaStreamSet
import com.naver.zentemex.MediaText
import com.naver.zentemex.ManifestResource
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.trackType

/**
 * Holds a playable source's stream sets, text tracks and playback options. The selected track map
 * and group index, and the manifest resource, are mutable, so copies from copyWith do not change
 * this instance's values afterwards.
 */
data class DefaultMediaStreamSource @JvmOverloads constructor(
    override val streamSets: List<MediaStreamSet>,
    override val multiTrackUrlTemplate: String? = null,
    override val textTracks: List<MediaText>? = null,
    override val audioNormalizeParam: AudioNormalizeParams? = null,
    override val isLive: Boolean = false,
    override val extra: Map<String, Any> = mutableMapOf(),
    override val startStream: MediaStream? = null,
    // Defaults to the track of the start stream, if there is one.
    override var selectedTrack: Map<Int, String> = startStream?.let { mapOf(it.track.trackType() to it.trackName) } ?: mapOf(),
    override var selectedTrackGroupIndex: Int = -1,
    override val features: Set<PlaybackFeature> = PlaybackFeature.defaultFeatures(),
    override var manifestResource: ManifestResource? = null,
    override val meta: MediaMeta? = null,
    override val resource: MediaResource? = null,
    override val dimension: MediaDimension = MediaDimension()
) : MediaStreamSource {

    // Copies this source; the selected track group index is kept as it is.
    override fun copyWith(
        streamSets: List<MediaStreamSet>,
        multiTrackUrlTemplate: String?,
        textTracks: List<MediaText>?,
        audioNormalizeParam: AudioNormalizeParams?,
        selectedTrackGroup: Map<Int, String>,
        startStream: MediaStream?,
        meta: MediaMeta?,
        resource: MediaResource?,
        dimension: MediaDimension,
        manifestResource: ManifestResource?,
        isLive: Boolean,
        features: Set<PlaybackFeature>,
        extra: Map<String, Any>
    ): MediaStreamSource {
        // copyWith takes no selected track group index, so the data class copy carries this
        // instance's selectedTrackGroupIndex over unchanged; the selectedTrackGroup argument
        // replaces the selected track map instead. Because selectedTrack is always passed
        // explicitly, the copy never falls back to deriving it from the new start stream.
        return copy(
            streamSets = streamSets,
            multiTrackUrlTemplate = multiTrackUrlTemplate,
            textTracks = textTracks,
            audioNormalizeParam = audioNormalizeParam,
            isLive = isLive,
            extra = extra,
            startStream = startStream,
            selectedTrack = selectedTrackGroup,
            features = features,
            manifestResource = manifestResource,
            meta = meta,
            resource = resource,
            dimension = dimension
        )
    }
}
