/*
 * A stateless singleton that calls onRenderedFirstFrame on the listener it is invoked with.
 */
package com.naver.zentemex.player

internal object RenderedFirstFrameCallback : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onRenderedFirstFrame()
    }
}
