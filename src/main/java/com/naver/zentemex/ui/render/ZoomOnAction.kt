/*
 * Calls onFullScreenChanged(true) on whichever PlayerListener it is invoked with.
 */
package com.naver.zentemex.ui.render

import com.naver.zentemex.ui.listener.PlayerListener

internal object ZoomOnAction : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onFullScreenChanged(true)
    }
}
