/*
 * Pairs the new LiveStatus with the previous one, which may be null, and delivers both to
 * onLiveStatusChanged on each listener it is invoked with.
 */
package com.naver.zentemex.player

import com.naver.zentemex.live.LiveStatus

internal class LiveStatusCallback(private val status: LiveStatus, private val previousStatus: LiveStatus?) :
    (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onLiveStatusChanged(status, previousStatus)
    }
}
