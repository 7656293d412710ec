package com.naver.zentemex.player

import com.naver.zentemex.live.LiveStatus

/**
 * Passes newStatus as the current status and oldStatus as the previous one, as onLiveStatusChanged
 * takes them.
 */
internal class LiveStatusAction(
    private val oldStatus: LiveStatus,
    private val newStatus: LiveStatus
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveStatusChanged(newStatus, oldStatus)
    }
}
