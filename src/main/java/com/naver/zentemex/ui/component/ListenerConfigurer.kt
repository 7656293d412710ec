/*
 * A callable object that reports the next button as off with OverlayType.NONE to a PlayerListener;
 * invoking it is the same as calling configure.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.ui.listener.OverlayType
import com.naver.zentemex.ui.listener.PlayerListener

internal object ListenerConfigurer :
    (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) = configure(listener)

    fun configure(listener: PlayerListener) = listener.onNextButtonChanged(false, OverlayType.NONE)

}
