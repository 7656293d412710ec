/*
 * Singleton telling a listener there is no media text by passing null to onMediaTextChanged.
 */
package com.naver.zentemex.player

internal object MediaTextClearAction : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMediaTextChanged(null)
    }
}
