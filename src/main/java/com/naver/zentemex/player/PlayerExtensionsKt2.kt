package com.naver.zentemex.player

import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoTrack

val Player.audioTrackGroup: TrackGroup<AudioQuality>?
    get() = audioQuality
            ?.let { q -> audioQualityGroup.find { g -> g.tracks.any { it.id == q.id } } }
            ?: audioQualityGroup.firstOrNull()

val Player.videoTrackGroup: TrackGroup<VideoTrack>?
    get() = videoTrack
            ?.let { q -> videoTrackGroup.find { g -> g.tracks.any { it.id == q.id } } ?: videoTrackGroup.firstOrNull() }
            ?.let { g ->
                peakBitrate.takeIf { bitrate -> bitrate > 0 }
                        ?.run {
                            val tracks = g.tracks.filter { t -> t.bitrate <= this }
                            g.copy(tracks = tracks)
                        }
                        ?: g
            }
            ?: videoTrackGroup.firstOrNull()


var Player.peakBitrate: Long
    set(value) {
        // Does nothing while mediaLoader is null, and the getter then reports -1.
        playbackParams = playbackParams?.copy(maxBitrate = value)
    }
    get() = playbackParams?.maxBitrate ?: -1


val Player.remainingPlayingTime: Long
    get() {
        val media = media ?: return 0
        // A live stream with a known duration counts down from the duration; without one it falls
        // back to the current position.
        val current = if (media.isLive && media.durationInMsec != PlayerApi.PlayerConstants.TIME_UNSET)
            duration
        else if (media.isLive)
            currentPosition
        else
            duration

        // Playback speed is read as a percentage, so 150 means 1.5x and 3000 ms of
        // remaining media is 2000 ms of wall time. A zero or negative value returns 0 instead of
        // dividing.
        return ((current - currentPosition) / ((playbackSpeed / 100f).takeIf { it > 0f } ?: return 0)).toLong()
    }

/**
 * Returns false when there is no media, and logs a warning with state only if a tag is given.
 */
fun Player.withMedia(tag: String? = null, block: (Media) -> Unit): Boolean = media
        ?.also(block)
        ?.run { true }
        ?: false.apply {
            tag?.run {
                Logger2.warnWithThrowable("ZenteMex", "`$this`: Illegal state=${state}", IllegalStateException("media is null"))
            }
        }

fun Player.onPlayingAt(delay: Long, interval: Long = 500, callback: () -> Unit) {
    addObserver(PositionRangeListener(this, delay, interval, callback))
}

fun Player.onBeforeFinish(before: Long, callback: () -> Unit) {
    // Passes a negative delay; PositionRangeListener receives it unchanged, marking a point before
    // the end.
    onPlayingAt(-before, callback = callback)
}

var Player.videoTrackId: String?
    get() = videoTrack?.id
    set(value) {
        withMedia("videoTrackId") {
            when (value) {
                null -> videoTrack = null
                // The current id is ignored so the same quality is not set again.
                videoTrack?.id -> {
                }
                else -> videoTrackGroup.asSequence()
                        .flatMap { group -> group.tracks }
                        .find { track -> track.id == value }
                        ?.run { videoTrack = this }
                        ?: Logger2.warn("ZenteMex", "Cannot find video for `$value`")
            }
        }
    }

fun Player.seekToDefault(): Boolean = canSeekTo(Long.MAX_VALUE)

var Player.videoQualityId: String?
    get() = videoTrackId
    set(value) {
        videoTrackId = value
    }

var Player.textTrackId: String?
    get() = trackSelector?.id
    set(value) {
        withMedia("textTrackId") {
            when (value) {
                null -> trackSelector = null
                trackSelector?.id -> {
                }
                else -> trackList
                        .find { track -> track.id == value }
                        ?.run { trackSelector = this }
                        ?: Logger2.warn("ZenteMex", "Cannot find text for `$value`")
            }
        }
    }
