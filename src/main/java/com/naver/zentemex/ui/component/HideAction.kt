/*
 * Applied to a player listener, calls its onPrepared method.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.ui.listener.PlayerListener

internal object HideAction : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) = listener.onPrepared()
}
