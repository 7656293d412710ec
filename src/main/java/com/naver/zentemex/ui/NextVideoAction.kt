package com.naver.zentemex.ui

import com.naver.zentemex.ui.listener.PlayerListener

internal object NextVideoAction : Function1<PlayerListener, Unit> {
    /**
     * Asks the listener to finish playback and move on to the next video.
     */
    override fun invoke(p1: PlayerListener) = p1.onFinishRequested(EndScreenAction.NEXT_VIDEO)
}
