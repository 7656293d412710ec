/*
 * A stateless singleton that calls onPlayStarted on whichever listener it is invoked with.
 */
package com.naver.zentemex.player

internal object PlayStartedCallback : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onPlayStarted()
    }
}
