/*
 * A function object asking a PlayerListener to finish with the REPLAY_VIEW end-screen action.
 */
package com.naver.zentemex.ui

import com.naver.zentemex.ui.listener.PlayerListener

internal object ReplayAction : Function1<PlayerListener, Unit> {
    override fun invoke(listener: PlayerListener) = listener.onFinishRequested(EndScreenAction.REPLAY_VIEW)
}
