/*
 * Shared singleton action that signals onLoaded to whichever listener it is invoked with.
 */
package com.naver.zentemex.player

internal object LoadedAction : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLoaded()
    }
}
