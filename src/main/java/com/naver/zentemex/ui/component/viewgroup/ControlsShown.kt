/*
 * Stateless singleton function that, given a PlayerListener, calls its onVisibilityChanged with
 * true; it mirrors ControlsHidden, which passes false.
 */
package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.ui.listener.PlayerListener

internal object ControlsShown : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onVisibilityChanged(true)
    }
}
