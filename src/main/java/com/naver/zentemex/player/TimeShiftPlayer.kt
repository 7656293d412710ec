/*
 * Wraps another PlayerApi so that a long stream appears as a shorter, growing window. While the
 * wrapped player is not ready and its duration exceeds five minutes, duration starts at
 * durationRange.first once the player is prepared. It then grows with elapsed real time up to
 * durationRange.last. shiftOffset, the inner duration minus that window, is subtracted from
 * positions and time ranges reported outward and added back on seeks. Other members mostly
 * delegate, while the two listeners are held locally and fed by forwarders registered in init.
 */
package com.naver.zentemex.player

import android.os.SystemClock
import android.view.Surface
import com.naver.zentemex.MediaStream
import com.naver.zentemex.player.audio.AudioOption
import java.util.concurrent.TimeUnit

/**
 * With the default range, first and last are both 120000 ms, so the shifted duration stays at two
 * minutes; only a wider range lets it grow.
 */
internal class TimeShiftPlayer(private val player: PlayerApi,
                      private val durationRange: LongRange = LongRange(120 * 1000L, 120 * 1000L)
) : PlayerApi {
    companion object {
        /**
         * Inner durations above 300000 ms make the timeline shift, provided the wrapped player is
         * not ready.
         */
        val THRESHOLD_MS = TimeUnit.MINUTES.toMillis(5)
    }

    // Elapsed-realtime mark from which the shifted duration grows; 0 when unset.
    private var pausedAt: Long = 0
    private var eventListener: ((PlayerApiEvent) -> Unit)? = null
    private var messageListener: ((PlayerEvent) -> Unit)? = null

    init {
        // Forwards events, moving time ranges and positions into the shifted timeline.
        player.setOnChangeListener { e ->
            when (e) {
                is PlayerApiEvent.StateChanged -> {
                    // The first prepared state starts the clock, and later prepared states keep
                    // that mark. Any non-prepared state clears it, so the window restarts from
                    // durationRange.first.
                    if (e.state.isPrepared()) {
                        if (pausedAt == 0L) {
                            pausedAt = SystemClock.elapsedRealtime()
                        }
                    } else {
                        pausedAt = 0L
                    }
                    // Goes to the listener given to setOnChangeListener, read through
                    // frameListener at event time.
                    frameListener?.invoke(e)
                }
                is PlayerApiEvent.TimeRange ->
                    frameListener?.invoke(PlayerApiEvent.TimeRange(e.start - shiftOffset, e.end - shiftOffset))
                is PlayerApiEvent.PositionChanged ->
                    frameListener?.invoke(PlayerApiEvent.PositionChanged(e.position - shiftOffset))
                else -> frameListener?.invoke(e)
            }
        }
        // Relayed through onEventListener on each event, so a listener set later by
        // addEventListener still receives it.
        player.addEventListener {
            onEventListener?.invoke(it)
        }
    }

    override val duration: Long
        get() = if (isTimeShifted) {
            // Example: with range 120000..600000 and pausedAt set 30000 ms ago, this gives 150000.
            // After 500000 ms it would be 620000, capped to 600000.
            if (pausedAt == 0L) {
                durationRange.first
            } else {
                val elapsed = SystemClock.elapsedRealtime() - pausedAt
                (durationRange.first + elapsed).coerceAtMost(durationRange.last)
            }
        } else {
            // Unshifted, the window equals the inner duration, so shiftOffset is 0 and positions
            // pass through unchanged.
            player.duration
        }

    override fun seekTo(position: Long) {
        // Long.MAX_VALUE passes through as is, since adding the offset would overflow it. Example:
        // inner 3600000 and shifted 120000 give offset 3480000, so seekTo(60000) seeks to 3540000.
        val seekPosition = if (isTimeShifted && position != Long.MAX_VALUE) {
            position + shiftOffset
        } else {
            position
        }
        player.seekTo(seekPosition)
    }

    private val isTimeShifted: Boolean
        get() = !isReady && player.duration > THRESHOLD_MS

    /**
     * Recomputed on every read from duration, which reads the clock, so two reads can differ
     * slightly.
     */
    private val shiftOffset: Long
        get() = player.duration - duration

    override fun isTrackEnabled(type: Int): Boolean = player.isTrackEnabled(type)

    override fun notifyError(throwable: Throwable?) {
        player.notifyError(throwable)
    }

    override val isReady: Boolean get() = player.isReady

    override val audioSessionId: Int? get() = player.audioSessionId

    override val source: MediaStreamSource? get() = player.source

    override val audioEffects: Set<AudioOption>? get() = player.audioEffects

    override fun addListener(listener: PlayerApi.PlayerFactory?) {
        player.addListener(listener)
    }

    override val bufferedPosition: Long get() = player.bufferedPosition

    override val currentStream: MediaStream? get() = player.currentStream

    override val videoSessionId: Int? get() = player.videoSessionId

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.setPlayWhenReady(playWhenReady)
    }

    override val surface: Surface? get() = player.surface

    override fun prepare(mediaStreamSource: MediaStreamSource, playbackParams: PlaybackParams, playWhenReady: Boolean) {
        player.prepare(mediaStreamSource, playbackParams, playWhenReady)
    }

    override var mediaConfig: PlaybackParams
        get() = player.mediaConfig
        set(value) {
            // Assigning applies the params through load on the wrapped player.
            player.load(value)
        }

    override fun sendCommand(commandId: Int, message: String?) {
        player.sendCommand(commandId, message)
    }

    /**
     * Returns the caller's listener, not the inner player's, which the init forwarder invokes.
     */
    override val frameListener: ((PlayerApiEvent) -> Unit)? get() = eventListener

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    override val isLooping: Boolean get() = player.isLooping

    override val volume: Float get() = player.volume

    override fun addEventListener(listener: ((PlayerEvent) -> Unit)?) {
        // Keeps a single listener; a new call replaces it, and null stops relaying.
        messageListener = listener
    }

    override fun setMuted(muted: Boolean) {
        player.setMuted(muted)
    }

    override var state: PlayerApi.PlayerState
        get() = player.state
        set(value) {
            player.changeState(value)
        }

    override val timeShift: Long get() = player.timeShift

    override fun changeState(newState: PlayerApi.PlayerState) = player.changeState(newState)

    override fun load(config: PlaybackParams) = player.load(config)

    override fun setOnChangeListener(listener: ((PlayerApiEvent) -> Unit)?) {
        eventListener = listener
    }

    override val onEventListener: ((PlayerEvent) -> Unit)? get() = messageListener

    override fun getExtra(key: String): Any? = player.getExtra(key)

    override val bufferedDuration: Long get() = player.bufferedDuration

    override val error: Throwable? get() = player.error

    /**
     * Shifted into the window, unlike contentPosition and contentDuration, which pass through.
     */
    override val position: Long get() = player.position - shiftOffset

    override val contentPosition: Long get() = player.contentPosition

    override val contentDuration: Long get() = player.contentDuration

    override fun performAction(action: PlayerAction) {
        player.performAction(action)
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        player.setPlaybackSpeed(playbackSpeed)
    }

    override fun setCurrentStream(stream: MediaStream?) {
        player.setCurrentStream(stream)
    }

    override val trackTitles: Map<Int, String> get() = player.trackTitles

    override val playbackSpeed: Float get() = player.playbackSpeed

    override fun setAudioEffects(audioEffects: Set<AudioOption>?) {
        player.setAudioEffects(audioEffects)
    }

    override fun setRendererEnabled(type: Int, enabled: Boolean) {
        player.setRendererEnabled(type, enabled)
    }

    override fun setSurface(surface: Surface?) {
        player.setSurface(surface)
    }

    override fun release() {
        player.release()
    }

    override fun stop() {
        player.stop()
    }

    override val isLoading: Boolean get() = player.isLoading
}
