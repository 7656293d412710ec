package com.naver.zentemex.player

import com.naver.zentemex.Media
import com.naver.zentemex.MediaStream
import com.naver.zentemex.PlaybackFeature
import com.naver.zentemex.SourceType
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.utils.findStream
import com.naver.zentemex.utils.findStreamAndGroupIndex
import kotlin.math.abs

// 플레이백 미디어 생성/트랙 선택 전담

fun createPlaybackMedia(
    media: Media,
    selectedTracks: Map<Int, String> = emptyMap(),
    params: PlaybackParams? = null,
    legacySelection: Boolean = isMya29Device,
): DefaultMediaStreamSource {
    val source = media.mediaStreamSets

    require(source.isNotEmpty()) { "streamSets are empty" }

    // PlaybackParams가 있으면 그 해상도, 없으면 기본 PlaybackParams의 해상도 사용
    val userPreferredHeight = params?.defaultResolution ?: PlaybackParams.DEFAULT.defaultResolution

    // 비디오 트랙(0) 선택이 없으면 오디오 트랙(1) 선택을 사용
    val userSelectedVideoName = selectedTracks[0] ?: selectedTracks[1]

    // 사용자가 선택한 트랙이 있으면 해당 StreamSet 우선 선택
    val userSelectedSourceIndex = if (userSelectedVideoName != null) {
        // Without a user selection, or if no set holds the named track, -1 makes getOrNull below
        // return null, so the HLS/DASH fallback runs.
        source.findStreamAndGroupIndex(userSelectedVideoName)?.second ?: -1
    } else -1

    // 선택된 StreamSet이 없거나 비어 있으면 HLS/DASH StreamSet 우선, 그다음 스트림이 있는 첫 StreamSet
    val handheld = source.getOrNull(userSelectedSourceIndex)?.takeIf { it.mediaStreams.isNotEmpty() }
        ?: source.firstOrNull { it.primaryQuality == SourceType.HLS || it.primaryQuality == SourceType.DASH }?.takeIf { it.mediaStreams.isNotEmpty() }
        ?: source.firstOrNull { it.mediaStreams.isNotEmpty() }

    checkNotNull(handheld) { "MediaStreams are empty" }
    // The index is looked up by identifier rather than reused from userSelectedSourceIndex,
    // because the set may have come from a fallback branch.
    val currentStreamSourceIndex = source.indexOfFirst { it.id == handheld.id }

    val preferredHeight = when {
        // 사용자가 수동 비디오 선택
        selectedTracks[0] != null -> {
            val selectedTrackName = selectedTracks[0]
            val selectedStream = source.findStream { it.trackName == selectedTrackName }
            (selectedStream?.track as? VideoTrack)?.height?.takeIf { it > 0 } ?: userPreferredHeight
        }
        // 자동 선택: PlaybackParams 설정 적용
        else -> userPreferredHeight
    }

    // preferred audio bitrate 선택
    val selectedAudioName = selectedTracks[1]
    val preferredAudioBitrate = if (selectedAudioName != null) {
        // If the named audio track is not found, the bitrate falls back to the same 128 kbps used
        // when nothing is selected.
        source.findStream { it.trackName == selectedAudioName }?.track?.bitrate ?: 128_000
    } else {
        // 기본값: 128kbps
        128_000
    }
    // 재생할 스트림 선택
    val currentStream = selectTrack(
        handheld.mediaStreams,
        preferredHeight,
        preferredAudioBitrate,
        legacySelection
    )

    // The caller's map is copied, so the map passed in is never changed; ad media clear keys 2
    // and 3.
    val updatedSelectedTracks = selectedTracks.toMutableMap().apply {
        if (media.isAd) {
            remove(2)
            remove(3)
        }

        // 사용자가 비디오/오디오 트랙을 선택하지 않은 경우에만 실제 선택된 비디오 트랙 기록
        // preferredHeight로 선택된 경우도 포함
        if (userSelectedVideoName == null && currentStream.track is VideoTrack) {
            val videoTrack = currentStream.track as VideoTrack
            this[0] = videoTrack.id
        }

        // 자동 선택된 트랙이 비디오이면 기본 오디오 트랙도 기록
        if (userSelectedVideoName == null && currentStream.track is VideoTrack) {
            // Only the chosen set's own streams count, so a default audio track in another set is
            // never recorded.
            val audioStreams = handheld.mediaStreams.mapNotNull { it.track as? AudioQuality }
            if (audioStreams.isNotEmpty()) {
                // 기본 오디오 트랙 선택 (isDefault=true 또는 128kbps에 가장 가까운 트랙)
                val defaultAudioTrack = audioStreams.firstOrNull { it.isDefault }
                    ?: audioStreams.minByOrNull { kotlin.math.abs(it.bitrate - 128_000) }
                defaultAudioTrack?.id?.let { this[1] = it }
            }
        } else if (userSelectedVideoName == null && currentStream.track is AudioQuality) {
            // 자동 선택된 트랙이 오디오이면 해당 스트림 기록
            this[1] = currentStream.trackName
        }
    }

    // NAVER 외의 제공자는 INDEPENDENT_SEGMENTS 기능 제외
    val features = if (!"NAVER".equals(media.sourceType, ignoreCase = true)) {
        media.features.filter { it != PlaybackFeature.INDEPENDENT_SEGMENTS }.toSet()
    } else {
        media.features
    }

    val streamSource = DefaultMediaStreamSource(
        media.mediaStreamSets,
        if (media.isAd) null else media.multiTrackSet?.mediaUrlTemplate,
        media.mediaTexts,
        // AUDIO_PROCESSOR 기능이 있을 때만 전달
        if (media.features.contains(PlaybackFeature.AUDIO_PROCESSOR)) media.audioNormalizeParams else null,
        media.isLive,
        mutableMapOf(),
        currentStream,
        updatedSelectedTracks,
        currentStreamSourceIndex,
        features,
        if (media.isAd) null else media.manifestResource,
        if (media.isAd) null else media.mediaMeta,
        media.mediaResource,
        media.mediaDimension
    ).apply {
        cacheKey = if (media.isLive || media.isAd)
                null
            else
                media.mediaMeta?.id
        // Ad media always starts muted, and its cache key, multitrack URL, manifest and metadata
        // are left null above.
        isAd = media.isAd
        if (media.extras.isNotEmpty()) {
            extras.putAll(media.extras)
        }
    }
    return streamSource
}

/**
 * 트랙 선택
 * legacySelection 이 아니면 기본 트랙을 우선 선택한다.
 * 그 외에는 모든 트랙이 커스텀 트랙이면 오디오 비트레이트에 가장 가까운 트랙,
 * 아니면 해상도 기반 정책(DEFAULT_HIGH)으로 선택한다.
 */
private fun selectTrack(
    tracks: List<MediaStream>,
    preferredHeight: Int,
    preferredAudioBitrate: Int = 128_000,
    legacySelection: Boolean = false,
): MediaStream {
    val fallback = {
        if (tracks.all { it.hasCustomTrack }) {
            // Lists made only of custom tracks are matched by bitrate alone. With
            // preferredAudioBitrate 128000, streams of 96000 and 192000 differ by 32000 and 64000,
            // so the 96000 one wins.
            tracks.minByOrNull { abs(it.track.bitrate - preferredAudioBitrate) } ?: tracks.first()
        } else {
            VideoQualitySelector.selectStream(
                tracks,
                preferredHeight,
                VideoQualitySelector.SelectionPolicy.DEFAULT_HIGH,
                preferredHeight
            )
        }
    }

    return if (legacySelection) {
        fallback()
    } else {
        // A default track wins over preferredHeight and the audio bitrate, so a requested
        // resolution only counts when no stream is marked default or legacySelection is on.
        tracks.firstOrNull { it.track.isDefault } ?: fallback()
    }
}

fun createPlaylistMedia(
    media: Media,
    selectedTracks: Map<Int, String> = emptyMap(),
    params: PlaybackParams? = null
): MediaStreamSource {
    val concatenatedMedia = media.concatenatedMedia
    // A single concatenated item is played directly, so a list of one never gets wrapped in
    // ConcatenatedSource.
    if (concatenatedMedia.isNullOrEmpty() || concatenatedMedia.size <= 1) {
        // createPlaybackMedia throws if a media item has no stream sets or no non-empty streams,
        // and the same holds for every concatenated item.
        return createPlaybackMedia(media, selectedTracks, params)
    } else {
        return ConcatenatedSource(concatenatedMedia.map {
            createPlaybackMedia(it, selectedTracks, params)
        }
        )
    }
}
