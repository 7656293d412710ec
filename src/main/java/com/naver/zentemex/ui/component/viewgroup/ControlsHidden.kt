/*
 * Stateless singleton function that, given a PlayerListener, calls its onVisibilityChanged with
 * false, so it can be passed wherever a listener action is expected.
 */
package com.naver.zentemex.ui.component.viewgroup

import com.naver.zentemex.ui.listener.PlayerListener

internal object ControlsHidden : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onVisibilityChanged(false)
    }
}
