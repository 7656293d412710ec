/*
 * Wraps a `DefaultBandwidthMeter` and forwards every transfer callback and listener registration
 * to it. For counted network transfers, it slows throughput by sleeping the calling thread,
 * keeping it near `throttleBitrate`. The transfer callbacks synchronize on the wrapped meter, and
 * that lock guards `streamCount`, `lastResetTimeMs` and `bytesSinceReset`. `throttleBitrate` is
 * atomic, so `setThrottleBitrate` can run without that lock. A change is sent to `MeterListener`s
 * through `EventDispatcher`. A measuring window opens when the first counted stream starts,
 * gathers bytes in `onBytesTransferred`, and is reset as transfers end.
 */
package com.naver.zentemex.player.traffic

import android.os.Handler
import androidx.annotation.IntRange
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.naver.zentemex.scheduler.PlayerScheduler
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.JvmOverloads

/**
 * [BandwidthMeter] wrapping another meter, which throttles countable transfers down to a given bitrate.
 */
class TrafficMeter @JvmOverloads constructor(
    /**
     * The wrapped bandwidth meter.
     */
    private val meter:  DefaultBandwidthMeter,
    /**
     * The clock used to measure elapsed time.
     */
    private val clock: Clock = Clock.DEFAULT,
    private val sleep: (Long) -> Unit = Thread::sleep
) :  BandwidthMeter,  TransferListener {
    /**
     * A value of zero or less turns throttling off, because `onBytesTransferred` only throttles
     * when this is positive.
     */
    private val throttleBitrate = AtomicLong()
    /**
     * The number of counted transfers currently open; it is read and written only while holding
     * the meter lock.
     */
    private var streamCount: Int = 0
    private var lastResetTimeMs: Long = 0
    private var bytesSinceReset: Long = 0
    private val eventDispatcher = EventDispatcher()

    override fun getTimeToFirstByteEstimateUs(): Long = super.getTimeToFirstByteEstimateUs()

    /**
     * Returns this wrapper, not the wrapped meter, so data sources report here first and each
     * callback is then forwarded on.
     */
    override fun getTransferListener():  TransferListener = this

    override fun getBitrateEstimate(): Long = meter.bitrateEstimate

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        synchronized(meter) {
            meter.onTransferEnd(source, dataSpec, isNetwork)
            if (isCountableTransfer(dataSpec, isNetwork)) {
                val nowMs = clock.elapsedRealtime()
                // The window is reset only if the clock has moved since the last reset, so ends
                // that land in the same millisecond keep the running byte count.
                if (nowMs - lastResetTimeMs > 0L) {
                    lastResetTimeMs = nowMs
                    bytesSinceReset = 0L
                }
                --streamCount
            }
        }
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        meter.removeEventListener(eventListener)
        eventDispatcher.removeListener(eventListener)
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        synchronized(meter) {
            meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
            if (isCountableTransfer(dataSpec, isNetwork)) {
                // Update the byte count since the last reset.
                bytesSinceReset += bytesTransferred.toLong()
                val throttleBitrate = throttleBitrate.get()
                if (throttleBitrate > 0) {
                    // The target is cut slightly and kept at least 1. For example, a throttle of
                    // 1,000,000 bps gives 999,000. A throttle of 1 gives 0.999, which truncates to
                    // 0 and is raised back to 1, so the later division is never by zero.
                    throttle((throttleBitrate.toDouble() * BITRATE_SCALE).toLong().coerceAtLeast(1L))
                }
            }
        }
    }

    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) {
        meter.addEventListener(eventHandler, eventListener)
        // `EventDispatcher.addListener` first drops any earlier entry for the same listener, so
        // registering twice does not deliver events twice.
        eventDispatcher.addListener(eventHandler, eventListener)
        if (eventListener is MeterListener)
            // A new `MeterListener` receives the current throttle value once, as both the previous
            // and the new bitrate, on its own handler.
            PlayerScheduler.postOnHandler(eventHandler) {
                val throttleBitrate = throttleBitrate.get()
                eventListener.onThroughputSample(throttleBitrate, throttleBitrate, meter.bitrateEstimate)
            }
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        synchronized(meter) {
            meter.onTransferStart(source, dataSpec, isNetwork)
            if (isCountableTransfer(dataSpec, isNetwork)) {
                // Only the first of several overlapping counted transfers starts a new window.
                if (streamCount == 0)
                    lastResetTimeMs = clock.elapsedRealtime()
                ++streamCount
            }
        }
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        meter.onTransferInitializing(source, dataSpec, isNetwork)
    }

    fun getThrottleBitrate(): Long = throttleBitrate.get()

    fun setThrottleBitrate(bitrate: Long) {
        val previousBitrate = throttleBitrate.getAndSet(bitrate)
        // Setting the same value again sends no notification.
        if (previousBitrate != bitrate)
            eventDispatcher.notifyThroughputSample(previousBitrate, bitrate, meter.bitrateEstimate)
    }

    private fun throttle(@IntRange(from = 1L) bitrate: Long) {
        val sampleElapsedTimeMs = clock.elapsedRealtime() - lastResetTimeMs
        // No sleeping happens until the window has run at least 1000 ms or gathered at least 128
        // KiB.
        if (sampleElapsedTimeMs >= MIN_SLEEP_INTERVAL_MS || bytesSinceReset >= MIN_SLEEP_BYTES) {
            // `8000 * bytes / bps` is the time in milliseconds that the bytes should have taken.
            // For example, 262,144 bytes at 999,000 bps should take 2099 ms. If 1500 ms have
            // passed, the thread sleeps 599 ms.
            val sleepTimeMs = ((8000f * bytesSinceReset / bitrate).toLong() - sampleElapsedTimeMs)
            if (sleepTimeMs > 0) {
                try {
                    // This sleep runs while the meter lock is held, so other transfer callbacks on
                    // this meter wait until it finishes. An interrupt ends the wait early, and the
                    // transfer continues.
                    sleep.invoke(sleepTimeMs)
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }

    companion object ThrottledBandwidthMeterCompanion {
        /** Bytes since the last reset after which a transfer may be throttled.  */
        private const val MIN_SLEEP_BYTES = 128 * 1024
        /** Elapsed time since the last reset after which a transfer may be throttled.  */
        private const val MIN_SLEEP_INTERVAL_MS = 1000
        private const val BITRATE_SCALE = 0.999

        private fun isCountableTransfer(source: DataSpec, isNetwork: Boolean): Boolean {
            // Only network transfers whose data spec does not have flag 8 set are counted.
            return isNetwork && source.isFlagSet(8).not()
        }
    }

    /**
     * A listener of [BandwidthMeter] .
     */
    interface MeterListener : BandwidthMeter.EventListener {
        /**
         * Called when the throttle bitrate changes, and once when the listener is added.
         *
         * @param previousBitrate Previous applied bitrate
         * @param throttleBitrate The newly applied bitrate
         * @param bitrateEstimate Bitrate estimate of the wrapped meter
         */
        fun onThroughputSample(previousBitrate: Long, throttleBitrate: Long, bitrateEstimate: Long)
    }
}
