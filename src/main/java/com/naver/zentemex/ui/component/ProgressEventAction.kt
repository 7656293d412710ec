/*
 * Applied to a listener, passes the player's current position and duration, read at each call, to
 * onTimeChanged.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.listener.PlayerListener

internal class ProgressEventAction(private val player: Player) : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) = listener.onTimeChanged(player.currentPosition, player.duration)
}
