package com.naver.zentemex.analytics

import android.net.Uri
import com.naver.zentemex.MediaApi
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams.NormalizerMode
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException

/**
 * [AnalyticsListener] 기본 구현.
 *
 * 초기화 시 [getSourceKey] 에 해당하는 source 정보를 보관하며,
 * 그 외 이벤트는 [AnalyticsListener] 의 기본 구현으로 전달한다.
 */
abstract class AnalyticsListenerAdapter : AnalyticsListener {
    /** 초기화 시점에 MediaApi 에서 찾은 source 정보 */
    protected var source: MediaApi.Detail? = null

    /**
     * source 정보를 찾을 때 사용하는 키.
     */
    abstract fun getSourceKey(): String

    /**
     * Null when there is no source or the source has no URI.
     */
    protected val sourceUrl: String? get() = source?.uri?.toString()

    protected val headers: Map<String, String>? get() = source?.headers

    protected val sourceHmac: String? get() = source?.hmac

    /**
     * source 가 있고 그 URL 이 비어있지 않은지 여부.
     */
    open fun hasSource(): Boolean = source != null && !sourceUrl.isNullOrEmpty()

    /**
     * 플레이어가 초기화될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 초기화 이벤트
     */
    @androidx.annotation.CallSuper
    override fun onInit(eventSnippet: EventSnippet) {
        // The interface default runs before the source is looked up, so it never sees the new
        // source.
        super.onInit(eventSnippet)
        // This replaces any earlier source on every init. It becomes null when the media, its API,
        // the extras map or the key is missing, and hasSource() then returns false.
        source = eventSnippet.contentMedia?.mediaApi?.extras?.get(getSourceKey())
    }

    /**
     * 플레이어 인스턴스와 함께 초기화 이벤트가 전달될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 초기화 이벤트
     * @param player 플레이어 인스턴스
     */
    override fun onInit(eventSnippet: EventSnippet, player: Player) {
        // Only the single-argument onInit looks up the source. This overload leaves it unchanged.
        super.onInit(eventSnippet, player)
    }

    /**
     * 플레이어가 해제될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 해제 이벤트
     */
    @androidx.annotation.CallSuper
    override fun onRelease(eventSnippet: EventSnippet) {
        // The interface default runs while the source is still set, so it can read it during
        // release.
        super.onRelease(eventSnippet)
        // Clearing this makes hasSource() false after release, so the default filter stops
        // forwarding events until the next onInit.
        source = null
    }

    /**
     * 에러가 발생했을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 에러 이벤트
     * @param playerError 플레이어 예외 정보
     */
    override fun onPlayerError(eventSnippet: EventSnippet, playerError: PlayerError?) {
        // Passes the event unchanged to the AnalyticsListener default. Subclasses override only
        // the events they need.
        super.onPlayerError(eventSnippet, playerError)
    }

    /**
     * 에러를 가로채 처리하기 위해 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 에러 인터셉트 이벤트
     * @param error 원본 에러
     * @param errorType 에러 타입
     * @param timeMs 발생 시간
     * @param interceptor 복구 핸들러
     */
    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        errorType: Int,
        timeMs: Long,
        interceptor: RecoveryHandler
    ) {
        // The recovery handler is passed on as received. This adapter neither invokes nor keeps
        // it.
        super.onInterceptError(eventSnippet, error, errorType, timeMs, interceptor)
    }

    /**
     * 에러가 복구되었을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 복구 완료 이벤트
     * @param error 원본 에러
     * @param errorType 에러 타입
     * @param timeMs 복구 시간
     * @param interceptor 복구 핸들러
     */
    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        errorType: Int,
        timeMs: Long,
        interceptor: RecoveryHandler
    ) {
        super.onErrorRecovered(eventSnippet, error, errorType, timeMs, interceptor)
    }

    /**
     * 콘텐츠 로딩에 실패했을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 로드 에러 이벤트
     * @param playerError 플레이어 예외 정보
     */
    override fun onLoadError(eventSnippet: EventSnippet, playerError: PlayerError?) {
        super.onLoadError(eventSnippet, playerError)
    }

    /**
     * 매니페스트가 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 매니페스트 변경 이벤트
     * @param uri 매니페스트 URI
     * @param manifest 매니페스트 객체
     */
    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        super.onManifestChanged(eventSnippet, uri, manifest)
    }

    /**
     * 플레이어의 상태가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 상태 변경 이벤트
     * @param state 현재 플레이어 상태
     * @param error 에러 정보 (Optional)
     */
    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: PlayerState, error: PlayerError?) {
        super.onPlayerStateChanged(eventSnippet, state, error)
    }

    /**
     * 플레이어 뷰 모드가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 뷰 모드 변경 이벤트
     */
    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        super.onViewModeChanged(eventSnippet)
    }

    /**
     * 디스플레이 모드가 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 디스플레이 모드 변경 이벤트
     */
    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    /**
     * 스크린 모드가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 스크린 모드 변경 이벤트
     */
    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        super.onScreenModeChanged(eventSnippet)
    }

    /**
     * 대역폭 추정치가 갱신될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 대역폭 추정 이벤트
     */
    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        super.onBandwidthEstimate(eventSnippet, bitrate)
    }

    /**
     * 대역폭 임계값이 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 대역폭 임계값 변경 이벤트
     */
    override fun onBandwidthThresholdChanged(eventSnippet: EventSnippet, bitrate: Long, lowerThreshold: Long, upperThreshold: Long) {
        super.onBandwidthThresholdChanged(eventSnippet, bitrate, lowerThreshold, upperThreshold)
    }

    /**
     * 재생속도가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 재생 속도 변경 이벤트
     */
    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    /**
     * 재생 모드가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 재생 모드 변경 이벤트
     */
    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        super.onPlayModeChanged(eventSnippet)
    }

    /**
     * 다운로드되는 트랙 정보가 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 다운로드 트랙 변경 이벤트
     * @param track 트랙 정보
     */
    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Quality, startTimeMs: Long, endTimeMs: Long) {
        super.onDownstreamChanged(eventSnippet, track, startTimeMs, endTimeMs)
    }

    /**
     * 버퍼링을 시작할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 버퍼링 시작 이벤트
     */
    override fun onBufferingStarted(eventSnippet: EventSnippet, reSuffered: Boolean) {
        super.onBufferingStarted(eventSnippet, reSuffered)
    }

    /**
     * 버퍼링이 완료될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 버퍼링 완료 이벤트
     */
    override fun onBufferingCompleted(eventSnippet: EventSnippet, startPlayWhenReady: Boolean) {
        super.onBufferingCompleted(eventSnippet, startPlayWhenReady)
    }

    /**
     * 버퍼링 중 에러가 발생할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 버퍼링 에러 이벤트
     * @param cause 에러 원인
     */
    override fun onBufferingError(eventSnippet: EventSnippet, startPlayWhenReady: Boolean, cause: PlayerError?) {
        super.onBufferingError(eventSnippet, startPlayWhenReady, cause)
    }

    /**
     * 미디어 리소스의 로딩을 시작할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 데이터 로드 시작 이벤트
     * @param uri 소스 URI
     */
    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    /**
     * 미디어 리소스의 로딩이 완료되었을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 데이터 로드 완료 이벤트
     * @param uri 소스 URI
     */
    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, cache: Boolean, loadDurationMs: Long, bytesLoaded: Long, completed: Long) {
        super.onDataLoadCompleted(eventSnippet, uri, cache, loadDurationMs, bytesLoaded, completed)
    }

    /**
     * 디코더 입력 포맷이 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 트랙 교체 이벤트
     */
    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    /**
     * 비디오 트랙 정보가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 트랙 변경 이벤트
     */
    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    /**
     * 오디오 트랙 정보가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 오디오 트랙 변경 이벤트
     */
    override fun onAudioTrackChanged(eventSnippet: EventSnippet) {
        super.onAudioTrackChanged(eventSnippet)
    }

    /**
     * 자막(MediaText) 정보가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 자막 변경 이벤트
     */
    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        super.onMediaTextChanged(eventSnippet)
    }

    /**
     * 광고 이벤트가 발생할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 광고 이벤트
     * @param adEvent 광고 이벤트 정보
     */
    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    /**
     * 광고 관련 에러가 발생할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 광고 에러 이벤트
     * @param adError 광고 예외 정보
     */
    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) {
        super.onAdError(eventSnippet, adError)
    }

    /**
     * 방향이 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 방향 변경 이벤트
     */
    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    /**
     * 클리핑 정보가 로드될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 클리핑 로드 이벤트
     * @param durationMs 클리핑 구간의 재생 시간
     */
    override fun onClippingLoaded(eventSnippet: EventSnippet, durationMs: Long) {
        super.onClippingLoaded(eventSnippet, durationMs)
    }

    /**
     * 스냅샷 갱신을 위해 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 상태 갱신 이벤트
     */
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
    }

    /**
     * 재생 진행시간이 업데이트될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 재생 시간 갱신 이벤트
     */
    override fun onProgress(eventSnippet: EventSnippet) {
        super.onProgress(eventSnippet)
    }

    /**
     * 시크가 완료되었을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 시크 완료 이벤트
     * @param timeMs 시크된 위치(ms)
     */
    override fun onSeekFinished(eventSnippet: EventSnippet, timeMs: Long) {
        super.onSeekFinished(eventSnippet, timeMs)
    }

    /**
     * 시크를 시작할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 시크 시작 이벤트
     * @param newTimeMs 시크 목표 위치(ms)
     */
    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    /**
     * The deprecated and current onSeekStarted overloads are forwarded separately, and neither
     * calls the other here. A subclass that overrides only one form does not receive calls made
     * through the other.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, newTimeMs: Long) {
        super.onSeekStarted(eventSnippet, newTimeMs)
    }

    /**
     * 시크를 시작할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 시크 시작 이벤트
     * @param targetPosition 시크 목표 위치(ms)
     * @param currentPosition 시크 직전 현재 위치(ms)
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {
        // This is the form to override for new code. It carries both the target position and the
        // position just before the seek.
        super.onSeekStarted(eventSnippet, targetPosition, currentPosition)
    }

    /**
     * 비디오 크기가 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 비디오 크기 변경 이벤트
     */
    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    /**
     * 뷰포트 크기가 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 뷰포트 크기 변경 이벤트
     */
    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    /**
     * 화면 배율(Scale Bias)이 변경될 때 전달된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 배율 변경 이벤트
     */
    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    /**
     * 볼륨이 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 볼륨 변경 이벤트
     */
    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

    /**
     * 전원 연결 상태가 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 전원 연결 상태 변경 이벤트
     */
    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    /**
     * 배터리 상태가 변경될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 배터리 상태 변경 이벤트
     */
    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    /**
     * 백그라운드로 전환될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 백그라운드 전환 이벤트
     */
    override fun onBackground(eventSnippet: EventSnippet) {
        super.onBackground(eventSnippet)
    }

    /**
     * 포그라운드로 복귀할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 포그라운드 복귀 이벤트
     */
    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    /**
     * 사용자가 상호작용할 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 사용자 상호작용 이벤트
     * @param action 사용자 액션
     */
    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        super.onUserInteraction(eventSnippet, action)
    }

    /**
     * 첫 프레임이 렌더링됐을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 첫 렌더링 이벤트
     */
    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        super.onRenderedFirstFrame(eventSnippet)
    }

    /**
     * 비디오 프레임이 드롭될 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 프레임 드롭 이벤트
     * @param dropCount 드롭된 프레임 수
     * @param intervalMs 측정 간격
     */
    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, dropCount: Int, intervalMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, dropCount, intervalMs)
    }

    /**
     * 펌핑을 감지했을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 펌핑 감지 이벤트
     */
    override fun onPumpingDetected(eventSnippet: EventSnippet, windowMs: Long, switchRatePerSec: Float) {
        super.onPumpingDetected(eventSnippet, windowMs, switchRatePerSec)
    }

    /**
     * 디코더가 초기화됐을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 디코더 초기화 이벤트
     * @param trackType 트랙 타입
     * @param decoderName 디코더 이름
     * @param initializationMs 초기화 소요 시간
     */
    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationMs: Long) {
        super.onDecoderInitialized(eventSnippet, trackType, decoderName, initializationMs)
    }

    /**
     * Both onReset overloads are forwarded on their own. Overriding one does not intercept calls
     * made to the other.
     */
    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
    }

    /**
     * resetPlayer is passed through unchanged. This adapter keeps the source on reset and clears
     * it only in onRelease.
     */
    override fun onReset(eventSnippet: EventSnippet, resetPlayer: Boolean) {
        super.onReset(eventSnippet, resetPlayer)
    }

    /**
     * 정규화기가 구성되었을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 정규화기 구성 이벤트
     * @param mode 적용된 정규화 모드
     */
    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: NormalizerMode, targetGain: Float) {
        super.onNormalizerConfigured(eventSnippet, mode, targetGain)
    }

    /**
     * 라우드니스가 측정됐을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 라우드니스 측정 이벤트
     */
    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, momentary: Float, shortTerm: Float, integrated: Float) {
        // This deprecated callback is still forwarded, so existing overrides keep receiving calls
        // from any caller that uses it.
        super.onLoudnessMeasured(eventSnippet, momentary, shortTerm, integrated)
    }

    /**
     * Live 상태가 변경됐을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 live 상태 변경 이벤트
     */
    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    /**
     * Live 시간 정보가 갱신됐을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 live 시간 갱신 이벤트
     */
    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, currentTimeMs: Long, liveEdgeMs: Long) {
        super.onLiveTimeUpdated(eventSnippet, currentTimeMs, liveEdgeMs)
    }

    /**
     * Live metadata 가 변경됐을 때 호출된다.
     *
     * @param eventSnippet 구독자 스냅샷과 함께 전달된 live metadata 변경 이벤트
     * @param metadata 새 metadata
     */
    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }
}
