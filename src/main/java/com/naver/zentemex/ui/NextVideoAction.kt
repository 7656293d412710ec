/*
 * A function object asking a PlayerListener to finish with the NEXT_VIDEO end-screen action.
 */
package com.naver.zentemex.ui

import com.naver.zentemex.ui.listener.PlayerListener

internal object NextVideoAction : Function1<PlayerListener, Unit> {
    override fun invoke(listener: PlayerListener) = listener.onFinishRequested(EndScreenAction.NEXT_VIDEO)
}
