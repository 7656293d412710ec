/*
 * Rebases an EventSnippet onto a clip. accumulateWatchTime forwards to applyWatchTime, which
 * returns a copy whose initial position is the clip start and whose durationMs is the passed
 * value. The copy's position also gains the clip start while the player is playing, buffering or
 * paused. During ads the same snippet instance comes back with no field changed.
 */
@file:JvmName("PlaybackStateKt")

package com.naver.zentemex.analytics

import com.naver.zentemex.Clip
import com.naver.zentemex.player.Player

/**
 * Apply watch time event snippet.
 *
 * While an ad is playing the snippet is returned unchanged.
 *
 * @param clip the clip
 * @param loadTimeMs the load time ms
 * @return the event snippet
 */
private fun EventSnippet.applyWatchTime(clip: Clip, loadTimeMs: Long): EventSnippet {
    // Ad playback leaves the snippet untouched, so ad time never adds to watch time.
    if (isAdPlaying) return this
    // Positions are clip-relative. In PLAYING, BUFFERING or PAUSED the clip start is added to get
    // the absolute position, for example position 5000 with start 2000 gives 7000. Other states
    // report the raw position.
    val adjustedPosition = if (playerState in arrayOf(Player.PlayerState.PLAYING, Player.PlayerState.BUFFERING, Player.PlayerState.PAUSED)) {
        currentPositionMs + clip.startMs
    } else {
        currentPositionMs
    }
    // Clip start, load time and adjusted position come from here; all other fields keep their
    // values.
    return copy(initialPosition = clip.startMs, durationMs = loadTimeMs, currentPositionMs = adjustedPosition)
}

/**
 * Applies the clip start and [delta] to the event snippet.
 */
fun EventSnippet.accumulateWatchTime(clip: Clip, delta: Long): EventSnippet {
    // The delta is passed through as the load time.
    return applyWatchTime(clip, delta)
}
