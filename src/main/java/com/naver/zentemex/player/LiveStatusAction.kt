package com.naver.zentemex.player

import com.naver.zentemex.live.LiveStatus

/**
 * Passes old and new status in that order so listeners can react to the transition.
 */
internal class LiveStatusAction(
    private val oldStatus: LiveStatus,
    private val newStatus: LiveStatus
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveStatusChanged(oldStatus, newStatus)
    }
}
