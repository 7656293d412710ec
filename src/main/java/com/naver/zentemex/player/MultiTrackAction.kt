/*
 * Captures a MultiTrack at construction so the change can be delivered to any number of listeners
 * later.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MultiTrack

/**
 * The multi-track is forwarded as is.
 */
internal class MultiTrackAction(
    private val multiTrack: MultiTrack
) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMultiTrackChanged(multiTrack)
    }
}
