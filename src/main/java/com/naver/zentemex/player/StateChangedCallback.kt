/*
 * Holds a PlayerState and delivers it to a listener's onStateChanged; the same instance can be
 * invoked for many listeners.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.Player.PlayerState

/**
 * 재생기 상태 변화 콜백.
 */
internal class StateChangedCallback(private val state: PlayerState) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onStateChanged(state)
    }
}
