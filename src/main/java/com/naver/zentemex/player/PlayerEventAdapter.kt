/*
 * Gives every PlayerEventListener callback an empty body, so a subclass overrides only the events
 * it cares about and ignores the rest. The callback objects in this package each deliver one event
 * by calling one of these methods on a listener. An adapter subclass therefore receives exactly
 * the events whose methods it overrides, and nothing happens for the others.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaDimension
import com.naver.zentemex.MediaText
import com.naver.zentemex.MultiTrack
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.metadata.Metadata
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.quality.AudioQuality
import com.naver.zentemex.player.quality.VideoQuality
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.videoadvertise.AdEvent

/**
 * 플레이어 이벤트 리스너 객체 어댑터.
 *
 * [PlayerEventListener]의 추상 메서드를 구현한다.
 *
 * @see PlayerEventListener
 */
open class PlayerEventAdapter : PlayerEventListener {

    override fun onStateChanged(state: PlayerState) {
    }

    /**
     * Receives the three values ProgressCallback carries, in the order position, bufferedPosition,
     * duration.
     */
    override fun onProgress(position: Long, bufferedPosition: Long, duration: Long) {
    }

    override fun onLoaded() {
    }

    override fun onPlayStarted() {
    }

    /**
     * SeekStartedCallback calls this overload; seeks reported with a duration arrive at the
     * overload below instead, so a subclass that tracks every seek start must override both.
     */
    override fun onSeekStarted(position: Long, fromUser: Boolean) {
    }

    /**
     * SeekStartedWithDurationCallback calls this overload.
     */
    override fun onSeekStarted(position: Long, duration: Long, fromUser: Boolean) {
    }

    override fun onSeekFinished(position: Long, fromUser: Boolean) {
    }

    override fun onError(e: PlayerError) {
    }

    override fun onCueText(text: String) {
    }

    override fun onPlaybackParamsChanged(params: PlaybackParams, previousParams: PlaybackParams) {
    }

    override fun onPlaybackSpeedChanged(speed: Int) {
    }

    override fun onLiveLatencyChanged(liveLatencyMode: LatencyMode, hint: String) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onTimelineChanged(slidingWindow: Boolean) {
    }

    /**
     * previousStatus can be null, as LiveStatusCallback allows.
     */
    override fun onLiveStatusChanged(status: LiveStatus, previousStatus: LiveStatus?) {
    }

    /**
     * metadata is typed Any, so an override must check its runtime type before use.
     */
    override fun onLiveMetadataChanged(metadata: Any) {
    }

    override fun onAudioSessionId(sessionId: Int) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, pixelRatio: Float) {
    }

    /**
     * data is nullable, and PrivateEventCallback passes it through unchanged.
     */
    override fun onPrivateEvent(action: String, data: Any?) {
    }

    override fun onDimensionChanged(dimension: MediaDimension) {
    }

    /**
     * A null mediaText is delivered as is by MediaTextCallback.
     */
    override fun onMediaTextChanged(mediaText: MediaText?) {
    }

    override fun onAudioFocusChange(focusChange: Int) {
    }

    override fun onAdEvent(event: AdEvent) {
    }

    override fun onMetadataChanged(metadata: List<Metadata>) {
    }

    override fun onAudioTrackChanged(audioTrack: AudioQuality) {
    }

    override fun onVideoTrackChanged(videoTrack: VideoTrack) {
    }

    override fun onVideoQualityChanged(videoQuality: VideoQuality) {
    }

    override fun onMultiTrackChanged(multiTrack: MultiTrack) {
    }
}
