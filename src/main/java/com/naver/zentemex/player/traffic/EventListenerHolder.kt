package com.naver.zentemex.player.traffic

import android.os.Handler
import com.google.android.exoplayer2.upstream.BandwidthMeter

/**
 * Holds an event listener with an associated handler.
 */
internal class EventListenerHolder(val handler: Handler, val listener:  BandwidthMeter.EventListener) {
    /**
     * Checked by EventDispatcher before posting a callback. Once set, it is never cleared.
     */
    var released = false
        private set

    /**
     * Prevents any further interaction with this event listener.
     */
    fun release() {
        released = true
    }
}
