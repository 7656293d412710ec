/*
 * Tracks whether a player should count as being in the background, based on the app lifecycle
 * state and on whether any playback service session is running, and reports each change once.
 * Lifecycle events, foreground and background transitions, timeline changes and focus priority
 * changes all go through invalidate into a PublishSubject. The subscription to that subject,
 * created in the two-argument onInit, recomputes the state in updateBackgroundState. The result is
 * cached in inBackground, so the optional callback and the onBackgroundChanged hook fire only when
 * the value flips, and the callback's return value is passed into its next call. The one-argument
 * onReset drops the subscription, the focus registration and the cached state, so onInit must run
 * again before further changes are reported.
 */
package com.naver.zentemex.utils

import android.net.Uri
import com.naver.zentemex.LifecycleState
import com.naver.zentemex.analytics.AnalyticsListener
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.service.PlaybackService
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * [BackgroundDetector] - 플레이어의 백그라운드 상태를 추적하고 변경 시점을 전달하는 모듈
 *
 * ### ✅ 주요 기능 개요
 * - [LifecycleState]와 [PlaybackService]를 통해 현재 백그라운드 상태를 계산합니다.
 * - [Focus] 변경, 포그라운드/백그라운드 전환, 타임라인 변경 시 상태를 다시 계산합니다.
 * - 재계산 요청은 내부 시그널 스트림([PublishSubject])을 통해 전달됩니다.
 *
 * ### 🔒 주의
 * - 콜백은 상태 변화가 실제로 반영되었을 때만 호출됩니다(중복 방지).
 * - Player는 [WeakReference]로 참조합니다.
 *
 * @param callback 백그라운드 상태가 바뀔 때 호출되며, 반환값은 다음 호출의 마지막 인자로 다시 전달됩니다.
 */
open class BackgroundDetector(
    private val delayMs: Long = DEFAULT_DELAY_MS,
    private val callback: ((player: Player, isInBackground: Boolean, result: Any?) -> Any?)? = null
) : AnalyticsListener, Focus.GroupObserver {

    /** 현재 Player가 백그라운드 상태인지 알려서 중복 콜백 호출을 피하기 위한 플래그입니다. */
    private var inBackground: Boolean? = null

    /** 상태 재계산 요청(사유)을 전달하는 내부 시그널 스트림 */
    private val backgroundSubject = PublishSubject.create<String>()

    /** [backgroundSubject] 구독 등을 일괄 정리하기 위한 컨테이너입니다. */
    protected val disposables = CompositeDisposable()

    /** 콜백에 전달되는 player 인스턴스를 약결합으로 참조하여 메모리 누수를 방지합니다. */
    protected var playerRef: WeakReference<Player>? = null

    /** callback이 마지막으로 반환한 값으로, 다음 호출 시 다시 전달됩니다. */
    private var lastResult: Any? = null

    /** 최근 onUpdateSnapshot으로 전달된 EventSnippet입니다. */
    protected lateinit var snapshot: EventSnippet

    /** 현재 등록된 Player 인스턴스를 필요할 때만 꺼내 쓰기 위한 헬퍼입니다. */
    protected val player
        get() = playerRef?.get()

    /** 하위 클래스에서 백그라운드 상태를 읽을 때 사용하는 파생 프로퍼티입니다. */
    protected val isInBackground
        get() = inBackground == true

    /**
     * Emits the reason on the subject. With the onInit subscription attached and no scheduler in
     * between, updateBackgroundState runs synchronously on the caller's thread. Before onInit, or
     * after onReset, there is no subscriber and the reason is dropped.
     */
    private fun invalidate(reason: String) {
        Logger2.warnWithThrowable(TAG, "invalidate: reason=`$reason`")
        backgroundSubject.onNext(reason)
    }

    /**
     * Recomputes the state and notifies only on a real flip. For example, starting from null with
     * the lifecycle stopped and no session, the computed value true differs from null, so
     * inBackground becomes true and the callback receives (player, true, null). If it returns r1,
     * a later return to an active lifecycle yields false and the callback receives (player, false,
     * r1).
     */
    private fun updateBackgroundState(reason: String) {
        val lifecycle = LifecycleState.currentState
        // Background means the lifecycle is no longer active (stopped or destroyed) and no
        // PlaybackService session is running. A running service keeps the player counted as foreground even when the app is
        // in the background.
        val shouldNotify = !lifecycle.isActive && !PlaybackService.anySession { true }

        // 변화가 있을 때만 UI/외부 콜백을 호출해 중복 이벤트를 방지합니다.
        if (inBackground == shouldNotify) return
        // The cached value is stored before the player check. A flip seen while the weak reference
        // is empty is therefore recorded but not delivered, and a later identical result returns
        // early.
        inBackground = shouldNotify

        // The player is held weakly. Once it has been collected, or after onReset nulls playerRef,
        // neither the callback nor the hook runs.
        val p = player ?: return
        Logger2.errorWithThrowable(TAG, "isInBackground=$shouldNotify, reason=`$reason`")
        // Whatever the callback returns, including null, replaces lastResult and is passed back as
        // the third argument on the next flip. With no callback set, lastResult becomes null.
        lastResult = callback?.invoke(p, shouldNotify, lastResult)
        // The subclass hook runs after the callback, with the same player and value, and
        // inBackground is already updated, so isInBackground reads the new state inside the hook.
        onBackgroundChanged(p, shouldNotify)
    }

    /** 백그라운드 상태가 바뀌었을 때 호출되는 하위 클래스용 훅입니다. */
    protected open fun onBackgroundChanged(player: Player, isInBackground: Boolean) {

    }

    /**
     * Pass-through to the interface default. Among the AnalyticsListener overrides here, only
     * onBackground, onForeground, the two-argument onInit, the one-argument onReset,
     * onTimelineChanged and onUpdateSnapshot do more than call super.
     */
    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) { super.onAdError(eventSnippet, adError) }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) { super.onAdEvent(eventSnippet, adEvent) }

    override fun onAudioTrackChanged(eventSnippet: EventSnippet) { super.onAudioTrackChanged(eventSnippet) }

    /**
     * Entering the background only triggers a recomputation. The actual value still comes from the
     * lifecycle and service checks, so a running playback session keeps the result at false.
     */
    override fun onBackground(eventSnippet: EventSnippet) { invalidate("onBackground") }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidth: Long) { super.onBandwidthEstimate(eventSnippet, bandwidth) }

    override fun onBandwidthThresholdChanged(eventSnippet: EventSnippet, bandwidth: Long, newLow: Long, newHigh: Long) { super.onBandwidthThresholdChanged(eventSnippet, bandwidth, newLow, newHigh) }

    override fun onBatteryChanged(eventSnippet: EventSnippet) { super.onBatteryChanged(eventSnippet) }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, intentional: Boolean) { super.onBufferingCompleted(eventSnippet, intentional) }

    override fun onBufferingError(eventSnippet: EventSnippet, intentional: Boolean, error: PlayerError?) { super.onBufferingError(eventSnippet, intentional, error) }

    override fun onBufferingStarted(eventSnippet: EventSnippet, intentional: Boolean) { super.onBufferingStarted(eventSnippet, intentional) }

    override fun onClippingLoaded(eventSnippet: EventSnippet, clippingStartTime: Long) { super.onClippingLoaded(eventSnippet, clippingStartTime) }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) { super.onCurrentPageChanged(eventSnippet) }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, fromCache: Boolean, dataTypeLocalCache: Long, dataTypeRemote: Long, timeSinceCreated: Long) { super.onDataLoadCompleted(eventSnippet, uri, fromCache, dataTypeLocalCache, dataTypeRemote, timeSinceCreated) }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) { super.onDataLoadStarted(eventSnippet, uri) }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializedInMs: Long) { super.onDecoderInitialized(eventSnippet, trackType, decoderName, initializedInMs) }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) { super.onDecoderInputFormatChanged(eventSnippet, track) }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) { super.onDisplayModeChanged(eventSnippet) }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Quality, positionMs: Long, mediaTimeMs: Long) { super.onDownstreamChanged(eventSnippet, track, positionMs, mediaTimeMs) }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrameCount: Int, totalFram: Long) { super.onDroppedVideoFrames(eventSnippet, droppedFrameCount, totalFram) }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, errorType: Int, retryCount: Long, interceptor: RecoveryHandler) { super.onErrorRecovered(eventSnippet, error, errorType, retryCount, interceptor) }

    /**
     * Uses the same recomputation path as onBackground; the event itself is not taken as the
     * answer.
     */
    override fun onForeground(eventSnippet: EventSnippet) { invalidate("onForeground") }

    /**
     * This single-argument onInit only forwards; registration happens in the overload that
     * receives the Player.
     */
    override fun onInit(eventSnippet: EventSnippet) { super.onInit(eventSnippet) }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, errorType: Int, retryCount: Long, interceptor: RecoveryHandler) { super.onInterceptError(eventSnippet, error, errorType, retryCount, interceptor) }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) { super.onLiveMetadataChanged(eventSnippet, metadata) }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) { super.onLiveStatusChanged(eventSnippet) }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, delayInMs: Long, positionInMs: Long) { super.onLiveTimeUpdated(eventSnippet, delayInMs, positionInMs) }

    override fun onLoadError(eventSnippet: EventSnippet, error: PlayerError?) { super.onLoadError(eventSnippet, error) }

    /**
     * Deprecated callback, kept only as a pass-through to super.
     */
    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, measuredLufs: Float, targetLufs: Float, diff: Float) { super.onLoudnessMeasured(eventSnippet, measuredLufs, targetLufs, diff) }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) { super.onManifestChanged(eventSnippet, uri, manifest) }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) { super.onMediaTextChanged(eventSnippet) }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) { super.onMultiTrackChanged(eventSnippet) }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.NormalizerMode, targetLufs: Float) { super.onNormalizerConfigured(eventSnippet, mode, targetLufs) }

    override fun onOrientationChanged(eventSnippet: EventSnippet) { super.onOrientationChanged(eventSnippet) }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) { super.onPlayModeChanged(eventSnippet) }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) { super.onPlaybackSpeedChanged(eventSnippet) }

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) { super.onPlayerError(eventSnippet, error) }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, cause: PlayerError?) { super.onPlayerStateChanged(eventSnippet, state, cause) }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) { super.onPowerConnectivityChanged(eventSnippet) }

    override fun onProgress(eventSnippet: EventSnippet) { super.onProgress(eventSnippet) }

    override fun onPumpingDetected(eventSnippet: EventSnippet, intervalMs: Long, magnitudeDb: Float) { super.onPumpingDetected(eventSnippet, intervalMs, magnitudeDb) }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) { super.onQualityChangeCompleted(eventSnippet) }

    override fun onQualityChangeError(eventSnippet: EventSnippet, error: PlayerError?) { super.onQualityChangeError(eventSnippet, error) }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) { super.onQualityChangeStarted(eventSnippet) }

    /**
     * Release is only forwarded. The Focus registration and the subscription are torn down only in
     * the one-argument onReset.
     */
    override fun onRelease(eventSnippet: EventSnippet) { super.onRelease(eventSnippet) }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) { super.onRenderedFirstFrame(eventSnippet) }

    /**
     * This two-argument onReset only forwards; teardown is done by the overload that takes only
     * the snippet.
     */
    override fun onReset(eventSnippet: EventSnippet, byUser: Boolean) { super.onReset(eventSnippet, byUser) }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) { super.onScaleBiasChanged(eventSnippet) }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) { super.onScreenModeChanged(eventSnippet) }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) { super.onSeekFinished(eventSnippet, position) }

    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long) {super.onSeekStarted(eventSnippet, targetPosition, currentPosition)}

    /**
     * The player reference and the subject subscription must exist before invalidate, because
     * PublishSubject does not replay and updateBackgroundState returns without notifying when no
     * player is present. Registering with Focus makes onPriorityChanged feed into the same path.
     */
    override fun onInit(eventSnippet: EventSnippet, player: Player) {
        Focus.addPriorityObserver(this)
        playerRef = WeakReference(player)
        disposables += backgroundSubject.subscribe { updateBackgroundState(it) }
        invalidate("onInit")
    }

    /**
     * Unregisters from Focus and clears the subscription before invalidate, so that emission finds
     * no subscriber from this detector. Setting inBackground back to null afterwards means the
     * first recomputation after the next onInit always counts as a change and notifies, and
     * lastResult starts again at null.
     */
    override fun onReset(eventSnippet: EventSnippet) {
        Focus.removeObserver(this)
        playerRef = null
        disposables.clear()
        invalidate("onReset")
        inBackground = null
        lastResult = null
    }

    @Deprecated(
        "Deprecated since 2.26.x",
        ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)")
    )
    /**
     * Deprecated overload that forwards to super; ReplaceWith names the overload that also takes
     * currentPosition.
     */
    override fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long) { super.onSeekStarted(eventSnippet, targetPosition) }

    /**
     * The ad-playing flag from the new snippet is only part of the logged reason; the recomputed
     * state does not depend on it.
     */
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) { invalidate("onTimelineChanged: AD=${newEventSnippet.isAdPlaying}") }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: PlayerEvent) { super.onUndeliveredAnalyticsEvent(eventSnippet, event) }

    /**
     * Keeps the latest snippet for subclasses. Because snapshot is lateinit, reading it before the
     * first onUpdateSnapshot throws UninitializedPropertyAccessException.
     */
    override fun onUpdateSnapshot(eventSnippet: EventSnippet) { snapshot = eventSnippet }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) { super.onUserInteraction(eventSnippet, action) }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) { super.onVideoSizeChanged(eventSnippet) }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) { super.onVideoTrackChanged(eventSnippet) }

    override fun onViewModeChanged(eventSnippet: EventSnippet) { super.onViewModeChanged(eventSnippet) }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) { super.onViewportSizeChanged(eventSnippet) }

    override fun onVolumeChanged(eventSnippet: EventSnippet) { super.onVolumeChanged(eventSnippet) }

    /**
     * Any priority change triggers a recomputation. Only the old priority appears in the reason,
     * and the priority values do not affect the result.
     */
    override fun onPriorityChanged(oldPriority: Int, newPriority: Int) {
        invalidate("PlayerFocusChanged: $oldPriority")
    }

    /**
     * TAG labels the log lines written by invalidate and updateBackgroundState; DEFAULT_DELAY_MS
     * is the default for the constructor's delayMs.
     */
    companion object {
        private const val TAG = "BackgroundDetector"

        /** 기본 지연 시간(ms)입니다. */
        const val DEFAULT_DELAY_MS = 200L
    }
}
