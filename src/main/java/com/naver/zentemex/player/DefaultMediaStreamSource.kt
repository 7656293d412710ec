/*
 * Holds one playable media source: its stream sets, subtitles, live flag, features and metadata,
 * plus mutable selection state (chosen tracks, stream set index, manifest, title). Callers change
 * the selection through selectStreamSet or by assigning the var properties. copyWith builds
 * variants through the data class copy, so any field it does not take, such as the URL template
 * and the selected stream set index, carries over from this instance.
 */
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
 * Only constructor parameters take part in equals, hashCode and copy, so two sources differing
 * only in title compare equal. With no start stream, selectedTracks starts empty; with one, it
 * holds a single entry from that stream's track type to its track name.
 */
data class DefaultMediaStreamSource @JvmOverloads constructor(
    override val mediaList: List<MediaStreamSet>,
    val multiTrackUrlTemplate: String? = null,
    override val subtitles: List<MediaText>? = null,
    override val audioNormalizeParams: AudioNormalizeParams? = null,
    override val isLive: Boolean = false,
    override val extras: MutableMap<String, Any?> = mutableMapOf(),
    override val startStream: MediaStream? = null,
    // Defaults to the track of the start stream, if there is one.
    override var selectedTracks: MutableMap<Int, String> = startStream?.let { mutableMapOf(it.track.trackType() to it.trackName) } ?: mutableMapOf(),
    override var selectedStreamSetIndex: Int = -1,
    override val features: Set<PlaybackFeature> = PlaybackFeature.enabledFeatureSet,
    override var manifestResource: ManifestResource? = null,
    override val mediaMeta: MediaMeta? = null,
    override val mediaResource: MediaResource? = null,
    override val mediaDimension: MediaDimension = MediaDimension()
) : MediaStreamSource {

    // Starts as the URL template. Because it lies outside the constructor, each copy() resets it
    // to the template, which is why copyWith assigns it afterwards.
    override var title: String? = multiTrackUrlTemplate

    /** Selects the stream set to play (kept as [selectedStreamSetIndex]). */
    override fun selectStreamSet(index: Int) {
        // Stored with no range check; unless set at construction, the index stays -1 until this is
        // called.
        selectedStreamSetIndex = index
    }

    // Copies this source; the URL template is kept as it is.
    override fun copyWith(
        mediaList: List<MediaStreamSet>,
        title: String?,
        subtitles: List<MediaText>?,
        audioNormalizeParams: AudioNormalizeParams?,
        selectedTracks: MutableMap<Int, String>,
        startStream: MediaStream?,
        mediaMeta: MediaMeta?,
        mediaResource: MediaResource?,
        mediaDimension: MediaDimension,
        manifestResource: ManifestResource?,
        isLive: Boolean,
        features: Set<PlaybackFeature>,
        extras: MutableMap<String, Any?>
    ): MediaStreamSource {
        // Because selectedTracks is always passed explicitly, the copy never
        // falls back to deriving it from the new start stream.
        return copy(
            mediaList = mediaList,
            subtitles = subtitles,
            audioNormalizeParams = audioNormalizeParams,
            isLive = isLive,
            extras = extras,
            startStream = startStream,
            selectedTracks = selectedTracks,
            features = features,
            manifestResource = manifestResource,
            mediaMeta = mediaMeta,
            mediaResource = mediaResource,
            mediaDimension = mediaDimension
        ).also { it.title = title }
    }
}
