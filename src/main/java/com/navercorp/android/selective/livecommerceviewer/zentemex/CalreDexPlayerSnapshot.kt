/*
 * Holds a live player's latency mode, quality level, optional position, state and subtitle use,
 * for later reapplying.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import com.naver.zentemex.player.LatencyMode
import com.naver.zentemex.player.Player

data class CalreDexPlayerSnapshot(
    val liveLatencyMode: LatencyMode,
    val resolution: Int,
    val liveTimeMachinePosition: Long?,
    val playerState: Player.PlayerState,
    val useSubtitle: Boolean
)
