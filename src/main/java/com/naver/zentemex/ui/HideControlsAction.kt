/*
 * A function object that tells a PlayerListener the reply button is now off, with no playback-end
 * event.
 */
package com.naver.zentemex.ui

import com.naver.zentemex.ui.listener.PlaybackEndEvent
import com.naver.zentemex.ui.listener.PlayerListener

internal object HideControlsAction : Function1<PlayerListener, Unit> {
    override fun invoke(listener: PlayerListener) = listener.onReplyButtonChanged(false, PlaybackEndEvent.NONE)
}
