/*
 * Holds one PlayerState and reports it through onStateChanged to each listener it is invoked with.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.Player.PlayerState

internal class StateAction(private val state: PlayerState) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onStateChanged(state)
    }
}
