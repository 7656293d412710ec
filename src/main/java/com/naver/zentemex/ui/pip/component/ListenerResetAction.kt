/*
 * Invoking this on a listener reports the next button as off, with overlay type NONE.
 */
package com.naver.zentemex.ui.pip.component

import com.naver.zentemex.ui.listener.OverlayType
import com.naver.zentemex.ui.listener.PlayerListener

private object ListenerResetAction : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onNextButtonChanged(false, OverlayType.NONE)
    }
}
