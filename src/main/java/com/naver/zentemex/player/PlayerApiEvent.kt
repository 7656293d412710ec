/*
 * The closed set of frames that ExoPlayerAdapter sends to its single frame listener. ZenteMexImpl
 * handles them in one when expression and passes every frame to analytics first; frames it does
 * not match fall through to its else branch. Each frame carries only immutable values, taken at
 * the moment it was sent.
 */
package com.naver.zentemex.player

import com.naver.zentemex.player.PlayerApi.PlayerState
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaStream
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.videoadvertise.AdEvent

sealed class PlayerApiEvent {

    /**
     * The end bound comes before start in the constructor, so positional arguments must follow
     * that order.
     */
    class TimeRange(val end: Long, val start: Long) : PlayerApiEvent()

    /**
     * ExoPlayerAdapter sends this on every position discontinuity, with the new position in ms;
     * ZenteMexImpl uses it to finish a pending seek.
     */
    class PositionChanged(val position: Long) : PlayerApiEvent()

    class StateChanged(val state: PlayerState) : PlayerApiEvent()

    /**
     * ExoPlayerAdapter sends this when the first frame is rendered, not when the player goes idle.
     */
    class Idle : PlayerApiEvent()

    /**
     * rotation is the rotation not yet applied to the frames; frameRate is 0 when no video format
     * is known.
     */
    class VideoFormat(val width: Int, val height: Int, val rotation: Int, val frameRate: Float) : PlayerApiEvent()

    /**
     * The key is optional and defaults to null.
     */
    class StreamSelected(val selectedStream: MediaStream, val key: String? = null) : PlayerApiEvent()

    class DimensionChanged(val mediaDimension: MediaDimension) : PlayerApiEvent()

    class MetadataReceived(val metadata: List<Metadata>) : PlayerApiEvent()

    /**
     * All current cues, joined by newlines.
     */
    class TextReceived(val text: String) : PlayerApiEvent()

    class AdNotification(val adEvent: AdEvent) : PlayerApiEvent()

    class Notice(val code: Int, val message: String?) : PlayerApiEvent()

    /**
     * ZenteMexImpl passes the throwable to its recovery handlers before it reports an error.
     */
    class ErrorOccurred(val throwable: Throwable) : PlayerApiEvent()

    /**
     * Handlers of a failed load get the attempt count, the planned delay and the recovery handler
     * together; retryable is false unless the producer sets it.
     */
    class LoadFailed(val error: Throwable,
                     val retryCount: Int,
                     val delayMs: Long,
                     val interceptor: RecoveryHandler,
                     val retryable: Boolean = false) : PlayerApiEvent()

    /**
     * ExoPlayerAdapter sends this each time its state update lands on FINISHED.
     */
    class Ended : PlayerApiEvent()

    class Buffering(val percent: Int) : PlayerApiEvent()

    class VolumeChanged(val volume: Float) : PlayerApiEvent()

    class MuteChanged(val muted: Boolean) : PlayerApiEvent()

    /**
     * Count defaults to zero when the producer does not supply one.
     */
    class Repeat(val count: Int = 0) : PlayerApiEvent()

    /**
     * Carries the renditions found inside the playing stream.
     */
    class TrackBundleChanged(val trackBundle: TrackBundle) : PlayerApiEvent()

    // The initial bitrate is accepted but not kept.
    class ManifestLoaded(val manifest: Any, initialBitrate: Int, val live: Boolean) : PlayerApiEvent()

    class BitrateChanged(val bitrate: Int) : PlayerApiEvent()

    class AudioTracks(val tracks: Set<AudioOption>?) : PlayerApiEvent()

    /**
     * The hint is empty unless given, so consumers should not treat an empty hint as meaningful.
     */
    class LiveLatency(val liveLatencyMode: LatencyMode, val hint: String = "") : PlayerApiEvent()

    /**
     * Carries the caption state together with the index of the chosen text track.
     */
    class CaptionState(val enabled: Boolean, val trackIndex: Int) : PlayerApiEvent()

}
