/*
 * Stateless singleton that forwards the first-frame-rendered signal to a listener's
 * onRenderedFirstFrame.
 */
package com.naver.zentemex.player

internal object RenderedFirstFrameAction : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onRenderedFirstFrame()
    }
}
