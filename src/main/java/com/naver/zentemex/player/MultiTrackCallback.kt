/*
 * Holds a MultiTrack value and forwards it to a listener's onMultiTrackChanged when invoked.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MultiTrack

internal class MultiTrackCallback(private val multiTrack: MultiTrack) : (PlayerEventListener) -> Unit {
    override fun invoke(listener: PlayerEventListener) {
        listener.onMultiTrackChanged(multiTrack)
    }
}
