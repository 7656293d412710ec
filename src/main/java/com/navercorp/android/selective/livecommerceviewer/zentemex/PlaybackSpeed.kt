/*
 * Lists the selectable playback speeds with their labels, and maps a player speed back to one of
 * them.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import resources.R

/**
 * Replay playback speeds; [speed] is the player's speed in percent (100 = normal).
 */
enum class PlaybackSpeed(val speed: Int, val labelResId: Int) {
    SPEED_50(50, R.string.calredex_playback_speed_50),
    SPEED_75(75, R.string.calredex_playback_speed_75),
    SPEED_100(100, R.string.calredex_playback_speed_100),
    SPEED_125(125, R.string.calredex_playback_speed_125),
    SPEED_150(150, R.string.calredex_playback_speed_150),
    SPEED_200(200, R.string.calredex_playback_speed_200);

    companion object {
        /**
         * Unknown values fall back to normal speed. For example, 110 gives SPEED_100.
         */
        fun of(speed: Int): PlaybackSpeed = values().firstOrNull { it.speed == speed } ?: SPEED_100
    }
}

/**
 * Returns all speeds in declaration order, from 50 to 200.
 */
fun getPlaybackSpeedOptions(): List<PlaybackSpeed> = PlaybackSpeed.values().toList()
