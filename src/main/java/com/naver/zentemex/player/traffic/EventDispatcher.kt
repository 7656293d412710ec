package com.naver.zentemex.player.traffic

import android.os.Handler
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.naver.zentemex.scheduler.PlayerScheduler
import java.util.concurrent.CopyOnWriteArrayList

class EventDispatcher {
    /**
     * Copy-on-write lets removeListener remove entries while iterating, and lets notify loops run
     * on a snapshot without ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<EventListenerHolder>()

    /**
     * Registers a `listener` to receive events.
     *
     * @param eventHandler A handler for events.
     * @param eventListener A listener of events.
     */
    fun addListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) {
        // Removing first keeps at most one holder per listener, so adding the same listener again
        // replaces its handler.
        removeListener(eventListener)
        listeners.add(EventListenerHolder(eventHandler, eventListener))
    }

    /** Notifies the listeners of a bandwidth sample.  */
    fun notifyBandwidthSample(elapsedMs: Int, bytes: Long, bitrateEstimate: Long) {
        for (holder in listeners) {
            // released is checked only when posting. A callback already queued on the handler
            // still runs after removal.
            if (!holder.released)
                PlayerScheduler.postOnHandler(holder.handler) {
                        holder.listener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate)
                }
        }
    }

    /**
     * Notifies the [TrafficMeter.MeterListener]s of a throttle bitrate change.
     */
    fun notifyThroughputSample(previousBitrate: Long, newBitrate: Long, bitrateEstimate: Long) {
        for (holder in listeners) {
            val listener = holder.listener
            // Only MeterListener instances receive throughput samples. Plain listeners get
            // bandwidth samples only.
            if (listener is TrafficMeter.MeterListener && !holder.released)
                PlayerScheduler.postOnHandler(holder.handler) {
                    listener.onThroughputSample(previousBitrate, newBitrate, bitrateEstimate)
                }
        }
    }

    /**
     * Removes a listener from the list.
     *
     * @param eventListener The listener to be removed.
     */
    fun removeListener(eventListener:  BandwidthMeter.EventListener) {
        for (holder in listeners) {
            if (holder.listener == eventListener) {
                // Marked released before removal, so loops already iterating an older snapshot
                // skip this holder.
                holder.release()
                listeners.remove(holder)
            }
        }
    }
}
