/*
 * Player helpers: the first video track group, and a bitrate cap that copies the current params,
 * or defaults when there are none, so every other bound is kept.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.quality.TrackGroup
import com.naver.zentemex.player.quality.VideoTrack

/** The first video track group of the playing media, or null. */
fun findVideoTrackGroup(player: Player): TrackGroup<VideoTrack>? = player.videoTrackGroup.firstOrNull()

/** Caps the video bitrate the player selects; 0 or less lifts the cap. */
fun Player.setPeakBitrate(bitrate: Long) {
    // A negative bitrate is clamped to 0, which the engine's load treats as no cap.
    playbackParams = (playbackParams ?: PlaybackParams()).copy(maxBitrate = bitrate.coerceAtLeast(0L))
}
