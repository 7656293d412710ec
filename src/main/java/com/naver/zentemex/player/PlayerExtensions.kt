/*
 * Extension helpers on PlayerApi and Player that sort player states, forward actions, logs and
 * events to listeners, and edit the source's track selection. They also derive track groups, a
 * bitrate cap and remaining time. The track-id setters act only when media is present, through
 * withMedia. videoTrackGroup reads peakBitrate, which is stored as maxBitrate inside
 * playbackParams.
 */
package com.naver.zentemex.player

import android.util.Log
import com.naver.zentemex.Media
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoTrack

/**
 * PREPARING counts as a playback state but not as prepared, while FINISHED counts as prepared but
 * not as playback.
 */
private val playbackStates = setOf(
    PlayerApi.PlayerState.PREPARING,
    PlayerApi.PlayerState.PLAYING,
    PlayerApi.PlayerState.BUFFERING,
    PlayerApi.PlayerState.PAUSED
)

private val preparedStates = setOf(
    PlayerApi.PlayerState.PLAYING,
    PlayerApi.PlayerState.BUFFERING,
    PlayerApi.PlayerState.PAUSED,
    PlayerApi.PlayerState.FINISHED
)

internal const val DEFAULT_PLAYBACK_RATE = 1f

internal const val TIMEOUT_MS = 20000L

fun PlayerApi.PlayerState.isPlaybackState(): Boolean = playbackStates.contains(this)

fun PlayerApi.PlayerState.isPrepared(): Boolean = preparedStates.contains(this)

/**
 * trackDisables 에서 비활성화로 표시된 트랙만 플레이어에 다시 적용합니다.
 */
internal fun PlayerApi.rebaseTrackDisabled(trackDisables: Map<Int, Boolean>) {
    trackDisables.forEach { (rendererIndex, disabled) ->
        if (disabled) {
            this.setRendererEnabled(rendererIndex, disabled)
        }
    }
}

fun PlayerApi.sendAction(name: String, data: Any? = null, sync: Boolean = false) {
    this.performAction(PlayerAction(name, data, sync))
}

fun PlayerApi.sendLog(message: String, level: Int = Log.DEBUG) {
    // Log messages travel as PlayerError events through the event listener, so nothing is sent
    // when no listener is set.
    this.onEventListener?.invoke(PlayerEvent.PlayerError(message, level))
}

/**
 * [PlayerApi]의 source 에 [rendererIndex]의 선택 값을 갱신합니다.
 *
 * @param rendererIndex 갱신할 항목의 인덱스
 * @param trackName 설정할 값
 */
internal fun PlayerApi.updateSelectedTrack(rendererIndex: Int, trackName: String?) {
    // With no source nothing changes; a null value removes the entry.
    this.source?.let { mediaSource ->
        val map = mediaSource.selectedTracks.toMutableMap()
            .also { if (trackName == null) it.remove(rendererIndex) else it[rendererIndex] = trackName }
        mediaSource.selectedTracks = map
    }
}

fun PlayerApi.updateSelectedTrackGroup(groupIndex: Int) {
    source?.run {
        selectStreamSet(groupIndex)
    }
}

fun PlayerApi.invokeEvent(event: PlayerApiEvent){
    this.frameListener?.invoke(event)
}

fun PlayerApi.invokeEvents(vararg events: PlayerApiEvent) {
    events.forEach { invokeEvent(it) }
}

/**
 * Picks the group that holds the current audio quality's id. With no current quality or no
 * matching group, it falls back to the first group, or null when there are none.
 */
val Player.audioTrackGroup: TrackGroup<AudioQuality>?
    get() = audioQuality
            ?.let { q -> audioQualityGroup.find { g -> g.tracks.any { it.id == q.id } } }
            ?: audioQualityGroup.firstOrNull()

/**
 * Takes the group holding the current track, or else the first group. A positive peakBitrate keeps
 * only tracks at or below it: a cap of 2000000 keeps a 1500000 track and drops a 3000000 one. With
 * no current track, the first group comes back unfiltered.
 */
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


/**
 * Setting the value does nothing while playbackParams is null, and the getter then reports -1,
 * which videoTrackGroup treats as no cap.
 */
var Player.peakBitrate: Long
    set(value) {
        playbackParams = playbackParams?.copy(maxBitrate = value)
    }
    get() = playbackParams?.maxBitrate ?: -1


val Player.remainingPlayingTime: Long
    get() {
        val media = media ?: return 0
        // For live media with a known duration, the end point is duration. For live media with an
        // unset duration, it is the current position, so the result is 0. Otherwise it is
        // duration.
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
 * Runs block on non-null media and returns true. With null media it returns false and, only when a
 * tag is given, logs a warning with the current state.
 */
fun Player.withMedia(tag: String? = null, block: (Media) -> Unit): Boolean = media
        ?.also(block)
        ?.run { true }
        ?: false.apply {
            tag?.run {
                Logger2.warnWithThrowable("ZenteMex", "`$this`: Illegal state=${state}", IllegalStateException("media is null"))
            }
        }

/**
 * Observes position through a PositionRangeListener, polling every 500 ms by default;
 * onBeforeFinish passes the negated lead time as the delay.
 */
fun Player.onPlayingAt(delay: Long, interval: Long = 500, callback: () -> Unit) {
    addObserver(PositionRangeListener(this, delay, interval, callback))
}

fun Player.onBeforeFinish(before: Long, callback: () -> Unit) {
    onPlayingAt(-before, callback = callback)
}

var Player.videoTrackId: String?
    get() = videoTrack?.id
    set(value) {
        withMedia("videoTrackId") {
            when (value) {
                null -> videoTrack = null
                // Choosing the current id again changes nothing. Otherwise the first track across
                // all groups whose id matches is selected, or a warning is logged when none does.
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
    get() = mediaText?.id
    set(value) {
        withMedia("textTrackId") {
            when (value) {
                null -> mediaText = null
                mediaText?.id -> {
                }
                else -> mediaTexts
                        .find { track -> track.id == value }
                        ?.run { mediaText = this }
                        ?: Logger2.warn("ZenteMex", "Cannot find text for `$value`")
            }
        }
    }
