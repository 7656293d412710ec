/*
 * A function object that calls onClicked on whichever PlayerListener it receives.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.ui.listener.PlayerListener

internal object SecondEventNotifier : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onClicked()
    }
}
