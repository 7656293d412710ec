/*
 * Starts a TimeShiftAdjuster using a PlayerPositionProvider built around the given player.
 */
@file:JvmName("TimeShiftAdjusterKt")

package com.naver.zentemex.live

import com.naver.zentemex.player.PlayerApi

internal fun TimeShiftAdjuster.start(player: PlayerApi) {
    start(PlayerPositionProvider(player))
}
