/*
 * Applied to a player listener, this action calls its onClicked method.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.ui.listener.PlayerListener

internal object EndedListenerAction : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) = listener.onClicked()
}
