/*
 * Tracks how far a live playback lags behind the live edge, using player events.
 * DefaultTimeShiftAdjuster adds time spent paused or buffering to a stored shift and moves that
 * shift on seeks and position jumps. It also stops growing stalls once the broadcast has ended.
 * start must come first, because sampling and discontinuity handling read the position provider.
 * All times use SystemClock.elapsedRealtime, which keeps counting through deep sleep and ignores
 * wall-clock changes.
 */
package com.naver.zentemex.live

import android.os.SystemClock
import com.naver.zentemex.player.PlayerApi

/**
 * Keeps how far (ms) a live playback is behind the live edge: pauses, stalls and seeks move it, a
 * seek to the edge clears it.
 */
interface TimeShiftAdjuster {
    val timeShift: Long

    fun start(positionProvider: PlayerPositionProvider)

    fun stop()

    /** A seek by [offsetMs] on the shifted scale; 0 is a seek to the live edge. */
    fun onSeekBy(offsetMs: Long)

    fun onPlaybackStateChanged(state: PlayerApi.PlayerState)

    fun onLoadCompleted()

    fun onPositionDiscontinuity(count: Int)

    fun onBroadcastEnded()
}

/** The inner player's position, read when asked. */
class PlayerPositionProvider(private val player: PlayerApi) {
    val position: Long get() = player.position
}

/**
 * Shifts no greater than [toleranceMs] count as playing at the live edge.
 */
class DefaultTimeShiftAdjuster(private val toleranceMs: Long) : TimeShiftAdjuster {
    private var provider: PlayerPositionProvider? = null
    private var shiftMs = 0L
    /**
     * -1 means not stalled. Otherwise it holds the elapsed-realtime moment the current pause or
     * buffering began.
     */
    private var stalledSince = -1L
    private var ended = false
    private var lastPositionMs = 0L
    private var lastSampleAt = 0L

    override val timeShift: Long
        get() {
            // A stall in progress counts while it runs. For example, a stored 2000 ms plus 1500 ms
            // paused so far reads 3500, and with a tolerance of 3000 that is reported as is, while
            // a total of 2500 reports 0.
            val stalled = if (stalledSince >= 0 && !ended) SystemClock.elapsedRealtime() - stalledSince else 0L
            return (shiftMs + stalled).takeIf { it > toleranceMs } ?: 0L
        }

    override fun start(positionProvider: PlayerPositionProvider) {
        provider = positionProvider
        shiftMs = 0L
        stalledSince = -1L
        ended = false
        sample()
    }

    override fun stop() {
        provider = null
        stalledSince = -1L
    }

    override fun onSeekBy(offsetMs: Long) {
        // A positive offset shortens the shift, never below zero. A shift of 5000 seeking by 3000
        // leaves 2000, and seeking by 8000 leaves 0.
        shiftMs = if (offsetMs == 0L) 0L else (shiftMs - offsetMs).coerceAtLeast(0L)
        sample()
    }

    override fun onPlaybackStateChanged(state: PlayerApi.PlayerState) {
        when (state) {
            PlayerApi.PlayerState.PAUSED, PlayerApi.PlayerState.BUFFERING ->
                if (stalledSince < 0) stalledSince = SystemClock.elapsedRealtime()
            PlayerApi.PlayerState.PLAYING -> if (stalledSince >= 0) {
                // After onBroadcastEnded, a stall ends without growing the shift.
                if (!ended) shiftMs += SystemClock.elapsedRealtime() - stalledSince
                stalledSince = -1L
            }
            else -> Unit
        }
    }

    override fun onLoadCompleted() = sample()

    /** The inner position jumped: a jump ahead of the expected position brings playback nearer the edge. */
    override fun onPositionDiscontinuity(count: Int) {
        val position = provider?.position ?: return
        // While stalled, the position is expected to stay put; while playing, it should advance
        // with real time. For example, a last sample of 10000 taken 2000 ms ago gives 12000, so a
        // jump to 15000 cuts the shift by 3000.
        val expected = lastPositionMs + if (stalledSince < 0) SystemClock.elapsedRealtime() - lastSampleAt else 0L
        shiftMs = (shiftMs - (position - expected)).coerceAtLeast(0L)
        sample()
    }

    override fun onBroadcastEnded() {
        ended = true
    }

    private fun sample() {
        // Without a provider, before start or after stop, nothing is sampled and the last values
        // stay.
        lastPositionMs = provider?.position ?: return
        lastSampleAt = SystemClock.elapsedRealtime()
    }
}
