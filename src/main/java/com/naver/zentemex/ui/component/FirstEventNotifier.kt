/*
 * A function object that calls onPrepared on whichever PlayerListener it receives.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.ui.listener.PlayerListener

internal object FirstEventNotifier : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onPrepared()
    }
}
