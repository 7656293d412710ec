/*
 * Wraps another LoadControl, overriding its start-playback and keep-loading decisions with buffer
 * thresholds given in milliseconds and forwarding everything else. Loading follows hysteresis
 * between the minimum and maximum thresholds, remembered in the loading flag, while playback start
 * compares the buffer with separate targets for first start and for rebuffering. When a pair of
 * thresholds is not fully set, the delegate's answer is used.
 */
package com.naver.zentemex.player.trackselection

import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.LoadControl

class ThresholdLoadControl(private val delegate: LoadControl) : LoadControl {

    // -9223372036854775807L marks a threshold that is not set.
    private var minThresholdUs: Long = -9223372036854775807L
    private var maxThresholdUs: Long = -9223372036854775807L
    private var bufferTargetUs: Long = -9223372036854775807L
    private var rebufferTargetUs: Long = -9223372036854775807L
    private var loading: Boolean = false


    /**
     * Util.msToUs leaves the unset marker unchanged, so omitted arguments stay unset;
     * resetThresholds relies on this to hand every decision back to the delegate.
     */
    fun setThresholds(
        minLoadMs: Long = -9223372036854775807L,
        maxLoadMs: Long = -9223372036854775807L,
        minPlayMs: Long = -9223372036854775807L,
        minRebufferMs: Long = -9223372036854775807L
    ) {
        minThresholdUs = Util.msToUs(minLoadMs)
        maxThresholdUs = Util.msToUs(maxLoadMs)
        bufferTargetUs = Util.msToUs(minPlayMs)
        rebufferTargetUs = Util.msToUs(minRebufferMs)
    }

    fun resetThresholds() {
        setThresholds()
    }

    override fun onPrepared() {
        // Clears the hysteresis state so a new preparation does not inherit an earlier loading
        // decision.
        loading = false
        delegate.onPrepared()
    }

    override fun onStopped() {
        delegate.onStopped()
    }


    override fun retainBackBufferFromKeyframe(): Boolean = delegate.retainBackBufferFromKeyframe()
    override fun getBackBufferDurationUs(): Long = delegate.getBackBufferDurationUs()

    override fun onTracksSelected(
        rendererCapabilities: Array<out Renderer>,
        trackGroups: TrackGroupArray,
        trackSelections: Array<ExoTrackSelection>
    ) {
        delegate.onTracksSelected(rendererCapabilities, trackGroups, trackSelections)
    }

    override fun shouldStartPlayback(
        bufferedDurationUs: Long,
        playbackSpeed: Float,
        rebuffering: Boolean,
        targetLiveOffsetUs: Long
    ): Boolean {
        // Both play targets must be set even though only one applies at a time. Example:
        // rebuffering with a 5,000,000 µs target and 4,000,000 µs buffered returns false; a target
        // of 0 or less starts at once.
        val targetUs = when {
            bufferTargetUs == -9223372036854775807L -> null
            rebufferTargetUs == -9223372036854775807L -> null
            rebuffering -> rebufferTargetUs
            else -> bufferTargetUs
        }
        return if (targetUs != null) {
            targetUs <= 0 || bufferedDurationUs >= targetUs
        } else {
            delegate.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs)
        }
    }


    override fun getAllocator(): Allocator = delegate.getAllocator()
    override fun onReleased() = delegate.onReleased()

    override fun shouldContinueLoading(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        playbackSpeed: Float
    ): Boolean {
        // The delegate is queried on every call, even when the thresholds decide the answer.
        val baseLoading = delegate.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)
        val minThreshold = minThresholdUs
        val maxThreshold = maxThresholdUs

        // Example with 10 s and 30 s: loading starts once the buffer drops below 10 s, runs until
        // it reaches 30 s, and between the two keeps its last state.
        loading = if (minThreshold != -9223372036854775807L && maxThreshold != -9223372036854775807L) {
            when {
                bufferedDurationUs < minThreshold -> true
                bufferedDurationUs >= maxThreshold -> false
                else -> loading
            }
        } else {
            baseLoading
        }
        return loading
    }

}
