/*
 * Calls onFullScreenChanged(false) on whichever PlayerListener it is invoked with.
 */
package com.naver.zentemex.ui.render

import com.naver.zentemex.ui.listener.PlayerListener

internal object ZoomOffAction : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onFullScreenChanged(false)
    }
}
