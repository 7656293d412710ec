/*
 * Stateless singleton that notifies a listener through onPlayStarted when invoked.
 */
package com.naver.zentemex.player

internal object PlayStartedAction : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onPlayStarted()
    }
}
