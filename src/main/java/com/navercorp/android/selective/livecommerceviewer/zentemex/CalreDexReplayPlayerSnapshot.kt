/*
 * Holds a replay's resolution, subtitle choice and playback speed.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

data class CalreDexReplayPlayerSnapshot(
    val resolution: Int,
    val useSubtitle: Boolean,
    val playbackSpeed: PlaybackSpeed,
)
