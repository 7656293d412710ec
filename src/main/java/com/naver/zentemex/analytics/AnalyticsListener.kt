package com.naver.zentemex.analytics

import android.net.Uri
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException

/**
 * Every callback has an empty default body, so an implementation overrides only the events it
 * needs and adding a new callback does not break existing listeners.
 */
interface AnalyticsListener {

    /**
     * Player 가 [play] 동작을 위해서 [init] 이 되고 Surface / Volume 등을 포함한
     * 설정값들이 적용될 준비가 됐을 시점.
     * [play] 호출 이후 설정값들이 correction 되었을때는 [onViewModeChanged], [onScreenModeChanged], [onViewportSizeChanged] 등이 호출된다.
     */
    fun onInit(eventSnippet: EventSnippet) {}
    /**
     * Overload of onInit that also passes the player. Both overloads are separate methods with
     * empty defaults, so a listener that needs the player overrides this one.
     */
    fun onInit(eventSnippet: EventSnippet, player: Player) {}

    /**
     * [Player.reset]
     */
    fun onReset(eventSnippet: EventSnippet) {}
    /**
     * Overload of onReset that also passes keepMetricActivated. Like the onInit pair, each
     * overload is its own empty default, so a listener overrides the one whose parameters it
     * needs.
     */
    fun onReset(eventSnippet: EventSnippet, keepMetricActivated: Boolean) {}

    /**
     * [Player.release]
     */
    fun onRelease(eventSnippet: EventSnippet) {}


    fun onBackground(eventSnippet: EventSnippet) {}
    fun onForeground(eventSnippet: EventSnippet) {}

    fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {}

    /**
     * 배터리 잔량 변화감지.
     */
    fun onBatteryChanged(eventSnippet: EventSnippet) {}

    /**
     * timeline 의 변화를 감지
     */
    fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {}

    fun onProgress(eventSnippet: EventSnippet) {}

    fun onUpdateSnapshot(eventSnippet: EventSnippet) {}

    /**
     * error is nullable, so implementations must handle state changes that carry no exception.
     */
    fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?) {}

    /**
     * error may be null; listeners must not assume an exception is always attached.
     */
    fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {}

    /**
     * primarySource tells the primary source apart from any other source that is buffering, so
     * listeners can track them separately.
     */
    fun onBufferingStarted(eventSnippet: EventSnippet, primarySource: Boolean) {}

    fun onBufferingCompleted(eventSnippet: EventSnippet, primarySource: Boolean) {}

    /**
     * Buffering 과정에서 발생한 에러.
     */
    fun onBufferingError(eventSnippet: EventSnippet, primarySource: Boolean, error: PlayerError?) {}

    fun onRenderedFirstFrame(eventSnippet: EventSnippet) {}

    /**
     * droppedFrames is counted over the elapsedMs window. For example, 12 frames over 1000 ms
     * means 12 dropped frames per second.
     */
    fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {}

    fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {}

    fun onScreenModeChanged(eventSnippet: EventSnippet) {}

    fun onViewModeChanged(eventSnippet: EventSnippet) {}

    fun onScaleBiasChanged(eventSnippet: EventSnippet) {}

    fun onPlayModeChanged(eventSnippet: EventSnippet) {}

    fun onViewportSizeChanged(eventSnippet: EventSnippet) {}

    fun onOrientationChanged(eventSnippet: EventSnippet) {}

    fun onVolumeChanged(eventSnippet: EventSnippet) {}

    fun onDisplayModeChanged(eventSnippet: EventSnippet) {}

    fun onMediaTextChanged(eventSnippet: EventSnippet) {}

    fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {}

    /**
     * Reports the bandwidth that crossed a threshold together with the old and new threshold
     * values, so the direction of the change can be derived by comparing them.
     */
    fun onBandwidthThresholdChanged(eventSnippet: EventSnippet, bandwidth: Long, previousThreshold: Long, newThreshold: Long) {}

    fun onQualityChangeStarted(eventSnippet: EventSnippet) {}

    fun onQualityChangeCompleted(eventSnippet: EventSnippet) {}

    /**
     * e may be null when a quality change fails without an exception.
     */
    fun onQualityChangeError(eventSnippet: EventSnippet, e: PlayerError?) {}

    fun onVideoSizeChanged(eventSnippet: EventSnippet) {}

    /**
     * 플레이어에서 인식하는 개별적인 트랙(HLS TS Chunk / Manifest Chunk 등)의 변화.
     * 내부에서 추가적인 스트리밍 정보 요청등이 수행되었음을 알린다.
     */
    fun onDownstreamChanged(eventSnippet: EventSnippet, track: Quality, totalDuration: Long, chunkDuration: Long) {}

    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    /**
     * Kept for listeners written against the two-argument form. New code should override the
     * three-argument onSeekStarted, which also passes currentPosition.
     */
    fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) {}

    /**
     * Seek 을 요청하고 동작이 수행될 위치(순서가 됐을때) 정의된 시간을 넘겨준다.
     * 이값은 [onSeekStarted] 이후에 호출되며 유저가 실제 원하는 지점(targetPosition) 이 아닌 seek batch 동작의 특성에 의해 조절된 값이다.
     * (우선순위에 의해 drop되거나 이미 이전 seek 에서 수행됐다면 이 callback 이 호출되지 않을 수 있다.)
     */
    fun onSeekFinished(eventSnippet: EventSnippet, adjustedPosition: Long) {}

    /**
     * Replacement for the deprecated two-argument onSeekStarted. currentPosition is the position
     * when the seek was requested, and targetPosition is the position the user asked for, before
     * any batching adjustment reported by onSeekFinished.
     */
    fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {}

    fun onUserInteraction(eventSnippet: EventSnippet, action: String) {}

    fun onVideoTrackChanged(eventSnippet: EventSnippet) {}

    fun onAudioTrackChanged(eventSnippet: EventSnippet) {}

    fun onMultiTrackChanged(eventSnippet: EventSnippet) {}

    /**
     * Time Sheet 정보변경.
     */
    fun onCurrentPageChanged(eventSnippet: EventSnippet) {}

    fun onErrorRecovered(
            eventSnippet: EventSnippet,
            error: Throwable,
            recoveredCount: Int,
            elapsedMs: Long,
            interceptor: RecoveryHandler) {
    }

    /**
     * Same parameters as onErrorRecovered. The interceptor argument is the RecoveryHandler
     * involved, and recoveredCount together with elapsedMs describe the recovery attempts so far.
     */
    fun onInterceptError(
            eventSnippet: EventSnippet,
            error: Throwable,
            recoveredCount: Int,
            elapsedMs: Long,
            interceptor: RecoveryHandler) {
    }

    /**
     * Analytics 이벤트중에서 target 에 의해 처리되지 못한 케이스가 발생할 경우.
     */
    fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: PlayerEvent) {}

    /**
     * Pumping Break 이 발생할 경우.
     */
    fun onPumpingDetected(eventSnippet: EventSnippet, position: Long, maxHopSize: Float) {}

    /**
     * 광고 이벤트를 수신합니다.
     */
    fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {}

    fun onAdError(eventSnippet: EventSnippet, adError: AdException) {}

    /**
     * Live 관련 상태 변화 감지.
     * 포지션 업데이트.
     */
    fun onLiveStatusChanged(eventSnippet: EventSnippet) {}

    /**
     * Passes both the adjusted liveTime and the unadjusted originalTime, so a listener can compute
     * the offset between them.
     */
    fun onLiveTimeUpdated(eventSnippet: EventSnippet, liveTime: Long, originalTime: Long) {}

    /**
     * 미디어의 전반적인 정보변이가 발생한경우.
     */
    fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {}

    /**
     * CDN 대상으로 데이터 전송이 시작됨.
     */
    fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {}

    /**
     * CDN 대상으로 데이터 전송이 끝남.
     */
    fun onDataLoadCompleted(
            eventSnippet: EventSnippet,
            uri: Uri,
            success: Boolean,
            connectedTime: Long,
            disconnectedTime: Long,
            loadedBytes: Long) {
    }

    /**
     * 로드과정에서 오류가 발생한경우.
     */
    fun onLoadError(eventSnippet: EventSnippet, error: PlayerError?) {}

    /**
     * trackType is a raw Int whose meaning is defined by the player that emits it, not by this
     * interface.
     */
    fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializedTimeMs: Long) {}

    fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) {}

    /**
     * 클리핑된 구간으로 seek 를 시도한경우 호출된다.
     * 이때 실제 재생될 구간의 첫부분. 일반적으로 클리핑된 구간의 0. 입력은 해당 ms 값.
     */
    fun onClippingLoaded(eventSnippet: EventSnippet, positionInMs: Long) {}

    /**
     * normalize 설정 callback.
     */
    fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.NormalizerMode, value: Float) {}

    /**
     * loudness 측정 callback.
     * 특정 단위시간동안 RMS 값을 측정률 측정 대상 이벤트.
     */
    @Deprecated("since 2.22.x")
    fun onLoudnessMeasured(eventSnippet: EventSnippet, preAmp: Float, maxRmsDb: Float, averageRmsDb: Float) {}

    /**
     * Live 메타정보등의 커스텀 평션 업데이트
     */
    fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {}
}
