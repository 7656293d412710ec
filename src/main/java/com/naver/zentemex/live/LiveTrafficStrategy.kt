/*
 * Declares the three callbacks a player receives for live traffic control, plus the data class
 * that carries a media's reported traffic state and bitrate limit.
 */
package com.naver.zentemex.live

import com.naver.zentemex.player.Player

/**
 * What a player does when the live service asks it to use less traffic: lower its bitrate when
 * recommended or required, and lift the limit when the live is back to normal.
 */
interface LiveTrafficStrategy {
    fun onThrottlingRecommended(player: Player, maxBitrate: Long)

    fun onThrottlingRequired(player: Player, maxBitrate: Long)

    fun onBackToNormal(player: Player)
}

/**
 * The traffic state the live service reported for a media: its playable status and the bitrate
 * limit (0 or less: none).
 */
data class LiveTrafficParams(val mediaId: String, val playableStatus: String?, val maxBitrate: Long)
