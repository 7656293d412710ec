package com.naver.zentemex.player

import android.util.Log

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

/**
 * 20 seconds, in milliseconds.
 */
internal const val TIMEOUT_MS = 20000L

/**
 * PREPARING counts as playback but not as prepared; FINISHED counts as prepared but not as
 * playback.
 */
fun PlayerApi.PlayerState.isPlaybackState(): Boolean = playbackStates.contains(this)

fun PlayerApi.PlayerState.isPrepared(): Boolean = preparedStates.contains(this)

/**
 * trackDisables 에서 비활성화로 표시된 트랙만 플레이어에 다시 적용합니다.
 */
internal fun PlayerApi.rebaseTrackDisabled(trackDisables: Map<Int, Boolean>) {
    // Entries marked false are skipped, so this never turns a renderer back on.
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
    this.onEventListener?.invoke(PlayerEvent.PlayerError(message, level))
}

/**
 * [PlayerApi]의 source 에 [rendererIndex]의 선택 값을 갱신합니다.
 *
 * @param rendererIndex 갱신할 항목의 인덱스
 * @param headerValue 설정할 값
 */
internal fun PlayerApi.updateSelectedTrack(rendererIndex: Int, headerValue: String?) {
    // With no source nothing changes; a null value removes the entry.
    this.source?.let { mediaSource ->
        val map = mediaSource.headers.toMutableMap()
            .also { if (headerValue == null) it.remove(rendererIndex) else it[rendererIndex] = headerValue }
        mediaSource.headers = map
    }
}

fun PlayerApi.updateSelectedTrackGroup(groupIndex: Int) {
    source?.run {
        // The group index is passed to setRepeatMode on the source.
        setRepeatMode(groupIndex)
    }
}

fun PlayerApi.invokeEvent(event: PlayerEvent2){
    this.frameListener?.invoke(event)
}

fun PlayerApi.invokeEvents(vararg events: PlayerEvent2) {
    events.forEach { invokeEvent(it) }
}
