package com.naver.zentemex.player

import com.naver.zentemex.player.PlayerApi.PlayerState
import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaStream
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.audio.AudioOption
import com.naver.zentemex.player.quality.TrackBundle
import com.naver.zentemex.videoadvertise.AdEvent

sealed class PlayerEvent2 {

    /**
     * The end bound comes before start in the constructor, so positional arguments must follow
     * that order.
     */
    class TimeRange(val end: Long, val start: Long) : PlayerEvent2()

    class PositionChanged(val position: Long) : PlayerEvent2()

    class StateChanged(val state: PlayerState) : PlayerEvent2()

    class Idle : PlayerEvent2()

    class VideoFormat(val width: Int, val height: Int, val rotation: Int, val frameRate: Float) : PlayerEvent2()

    /**
     * The key is optional and defaults to null.
     */
    class StreamSelected(val selectedStream: MediaStream, val key: String? = null) : PlayerEvent2()

    class DimensionChanged(val mediaDimension: MediaDimension) : PlayerEvent2()

    class MetadataReceived(val metadata: List<Metadata>) : PlayerEvent2()

    class TextReceived(val text: String) : PlayerEvent2()

    class AdNotification(val adEvent: AdEvent) : PlayerEvent2()

    class Notice(val code: Int, val message: String?) : PlayerEvent2()

    class ErrorOccurred(val throwable: Throwable) : PlayerEvent2()

    /**
     * Handlers of a failed load get the attempt count, the planned delay and the recovery handler
     * together; retryable is false unless the producer sets it.
     */
    class LoadFailed(val error: Throwable,
                     val retryCount: Int,
                     val delayMs: Long,
                     val interceptor: RecoveryHandler,
                     val retryable: Boolean = false) : PlayerEvent2()

    class Ended : PlayerEvent2()

    class Buffering(val percent: Int) : PlayerEvent2()

    class VolumeChanged(val volume: Float) : PlayerEvent2()

    class MuteChanged(val muted: Boolean) : PlayerEvent2()

    /**
     * Count defaults to zero when the producer does not supply one.
     */
    class Repeat(val count: Int = 0) : PlayerEvent2()

    class TrackBundleChanged(val trackBundle: TrackBundle) : PlayerEvent2()

    // The initial bitrate is accepted but not kept.
    class ManifestLoaded(val manifest: Any, initialBitrate: Int, val live: Boolean) : PlayerEvent2()

    class BitrateChanged(val bitrate: Int) : PlayerEvent2()

    class AudioTracks(val tracks: Set<AudioOption>?) : PlayerEvent2()

    /**
     * The hint is empty unless given, so consumers should not treat an empty hint as meaningful.
     */
    class LiveLatency(val liveLatencyMode: LatencyMode, val hint: String = "") : PlayerEvent2()

    class CaptionState(val enabled: Boolean, val trackIndex: Int) : PlayerEvent2()

}
