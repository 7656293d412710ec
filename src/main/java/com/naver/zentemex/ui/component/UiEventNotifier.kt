/*
 * A function object that calls onCompleted on whichever PlayerListener it receives.
 */
package com.naver.zentemex.ui.component

import com.naver.zentemex.ui.listener.PlayerListener

internal object UiEventNotifier : (PlayerListener) -> Unit {
    override fun invoke(listener: PlayerListener) {
        listener.onCompleted()
    }
}
