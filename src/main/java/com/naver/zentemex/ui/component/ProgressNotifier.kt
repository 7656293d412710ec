package com.naver.zentemex.ui.component

import com.naver.zentemex.player.Player
import com.naver.zentemex.ui.listener.PlayerListener

internal class ProgressNotifier(private val player: Player) : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        // Reads the position and duration when invoked, so each listener gets the player's
        // values at that moment.
        listener.onTimeChanged(player.currentPosition, player.duration)
    }
}
