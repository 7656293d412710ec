/*
 * Defines the closed set of events a player reports, each subclass carrying only the fields for
 * its kind, so a `when` over PlayerEvent can cover every case without an else branch. The
 * subclasses are plain classes, not data classes, so two events with equal fields are not equal
 * and print without their values.
 */
package com.naver.zentemex.player

import android.net.Uri
import com.naver.zentemex.DataLoadResult
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.videoadvertise.AdException

sealed class PlayerEvent {
    class DecoderInitialized(val decoderType: Int, val decoderName: String, val initTime: Long) : PlayerEvent()
    class TrackSelected(val trackIndex: Int, val track: Quality?) : PlayerEvent()
    class SourceUri(val uri: Uri) : PlayerEvent()
    class PlayerErrorEvent(val payload: DataLoadResult?) : PlayerEvent()
    class PlayerStateEvent(val payload: DataLoadResult?) : PlayerEvent()
    class ProgressSample(val position: Int, val timestampMs: Long) : PlayerEvent()
    /**
     * An omitted count defaults to 0, here and in PlaybackFlags.
     */
    class Attempt(val count: Int = 0) : PlayerEvent()
    class Segment(val index: Int, val startMs: Long, val endMs: Long) : PlayerEvent()
    class PlaybackTiming(val positionMs: Long, val bufferedMs: Long, val totalMs: Long) : PlayerEvent()
    class TrackLoaded(val track: Quality, val startTime: Long, val endTime: Long, val duration: Long) : PlayerEvent()
    class AdError(val adErrorEvent: AdException) : PlayerEvent()
    class Failure(val cause: Exception) : PlayerEvent()
    class AudioModeChanged(val mode: AudioNormalizeParams.NormalizerMode, val volume: Float) : PlayerEvent()
    class SpeedChanged(val timestampMs: Long, val speed: Float) : PlayerEvent()
    /**
     * Still constructible; the annotation only warns callers at compile time.
     */
    @Deprecated(message = "since gsmo 3.0.1")
    class LevelRange(val minValue: Float, val midValue: Float, val maxValue: Float) : PlayerEvent()
    class TimeRange(val startMs: Long, val endMs: Long) : PlayerEvent()
    class ManifestSource(val uri: Uri, val manifest: Any) : PlayerEvent()
    class BufferRange(val startMs: Long, val endMs: Long) : PlayerEvent()
    class PlaybackFlags(val enabled: Boolean, val count: Int = 0) : PlayerEvent()
    /** The playback position jumped; count numbers the jumps since the player was made. */
    class PositionDiscontinuity(val count: Int) : PlayerEvent()
    /**
     * The timestamp defaults to the clock reading when the event is constructed, not when it is
     * handled; code is 3 unless given.
     */
    class PlayerError(val message: String, val code: Int = 3, val timestampMs: Long = System.currentTimeMillis()) : PlayerEvent()
}
