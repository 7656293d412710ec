/*
 * Wraps an AnalyticsListener so that each callback is forwarded with a locally stored, transformed
 * snapshot in place of the snippet the caller passed in. onUpdateSnapshot is the only callback
 * that changes that snapshot. It runs the incoming snippet through the interceptor functions in
 * list order, stores the result and then dispatches. All other callbacks read the stored snapshot,
 * check it against the optional filter and forward only when it passes, so nothing reaches the
 * base listener before the first onUpdateSnapshot call. Adding or removing interceptors re-runs
 * the list over the stored snapshot at once, and the copy-on-write list lets that happen while
 * another pass is iterating.
 */
package com.naver.zentemex.analytics

import android.net.Uri
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.collections.addAll
import kotlin.collections.removeAll

/**
 * [EventSnippet] 변환과 필터링을 지원하는 [AnalyticsListener] 래퍼입니다.
 *
 * [onUpdateSnapshot]으로 받은 스냅숏에 [interceptors]를 적용해 보관하고,
 * 보관된 스냅숏이 [filter]를 통과하면 그 스냅숏으로 [baseAnalytics]에 이벤트를 전달합니다.
 *
 * @param baseAnalytics 실제 분석 이벤트를 수신하는 리스너
 * @param filter 스냅숏을 추적할지 결정하는 predicate. `null`이면 모든 이벤트 허용
 * @param interceptors 스냅숏 갱신 시 적용할 스냅숏 변환 함수 목록
 */
open class InterceptingAnalytics @JvmOverloads constructor(
        private val baseAnalytics: AnalyticsListener,
        private val filter: ((EventSnippet) -> Boolean)? = null,
        interceptors: List<(EventSnippet) -> EventSnippet> = listOf()
) : AnalyticsListener {

    /**
     * The constructor list is copied into a CopyOnWriteArrayList, so later changes to the caller's
     * list do not reach this wrapper. Each write copies the backing array, and each iteration sees
     * the array as it was when the iteration began, so applyInterceptors never hits a
     * ConcurrentModificationException when add or remove runs at the same time. The list may hold
     * the same function more than once, and it then runs once per entry.
     */
    private val interceptors = CopyOnWriteArrayList<(EventSnippet) -> EventSnippet>(interceptors)

    /**
     * 변환 함수를 추가합니다. 이미 스냅숏이 존재하면 변환 후 스냅숏을 갱신합니다.
     */
    fun addInterceptors(vararg interceptor: (EventSnippet) -> EventSnippet) {
        // Appends in argument order after the existing entries, so the new functions run last. A
        // call with no arguments adds nothing but still re-stores the snapshot below.
        interceptors.addAll(interceptor)
        // Re-runs the whole updated list over the snapshot held now, which is already the output
        // of earlier passes and not the raw snippet last given to onUpdateSnapshot. When no
        // snapshot exists yet, the list waits for the next onUpdateSnapshot.
        snapshot?.let { storeSnapshot(it) }
    }

    /**
     * 등록된 변환 함수를 제거합니다. 이미 스냅숏이 존재하면 변환 후 스냅숏을 갱신합니다.
     */
    fun removeInterceptors(vararg interceptor: (EventSnippet) -> EventSnippet) {
        // Removes every entry equal to any argument, including all duplicates. A lambda is equal
        // only to itself, so the same function object that was given to addInterceptors must be
        // passed here. Arguments that are not in the list are ignored.
        interceptors.removeAll(interceptor)
        // Same recompute as in addInterceptors: the remaining functions run over the currently
        // stored snapshot.
        snapshot?.let { storeSnapshot(it) }
    }

    /**
     * 주어진 [interceptors]를 [eventSnippet]에 순차적으로 적용합니다.
     *
     * @param eventSnippet 변환할 이벤트 스냅샷
     * @return 모든 변환이 적용된 [EventSnippet]
     */
    private fun applyInterceptors(
        interceptors: Iterable<(EventSnippet) -> EventSnippet>,
        eventSnippet: EventSnippet
    ): EventSnippet {
        // Folds the snippet through the functions in iteration order. For a list [a, b] the result
        // is b(a(eventSnippet)), and an empty list returns eventSnippet unchanged.
        var newEventSnippet = eventSnippet
        interceptors.forEach {
            // Each function receives the previous function's output, so order matters. An
            // exception thrown here propagates to the caller and leaves snapshot as it was,
            // because storeSnapshot assigns only after the full pass returns.
            newEventSnippet = it.invoke(newEventSnippet)
        }
        return newEventSnippet
    }

    /**
     * 보관된 스냅숏이 [filter] 검사를 통과하면 그 스냅숏으로 [block]을 실행합니다.
     */
    private inline fun dispatchIfAccepted(block: (EventSnippet) -> Unit) {
        // Reads the property once per dispatch, so the filter and the block see the same snippet
        // even if snapshot is replaced meanwhile. If snapshot is null before the first
        // onUpdateSnapshot, or if the filter rejects it, block is skipped and the base listener
        // gets no call. Because the function is inline, block runs in the caller and no lambda
        // object is allocated per event.
        snapshot
            ?.takeIf { passesFilter(it) }
            ?.let { block(it) }
    }

    /**
     * Each forwarding override below ignores its eventSnippet argument and hands the stored
     * snapshot (it) to baseAnalytics, passing the other arguments through untouched. An ad error
     * reported with a fresh snippet therefore reaches the base listener with the snippet from the
     * last onUpdateSnapshot.
     */
    override fun onAdError(eventSnippet: EventSnippet, adError: AdException)
            = dispatchIfAccepted { baseAnalytics.onAdError(it, adError) }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent)
            = dispatchIfAccepted { baseAnalytics.onAdEvent(it, adEvent) }

    override fun onAudioTrackChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onAudioTrackChanged(it) }

    override fun onBackground(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onBackground(it) }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidth: Long)
            = dispatchIfAccepted { baseAnalytics.onBandwidthEstimate(it, bandwidth) }

    override fun onBandwidthThresholdChanged(eventSnippet: EventSnippet, bandwidth: Long, lowerThreshold: Long, upperThreshold: Long)
            = dispatchIfAccepted { baseAnalytics.onBandwidthThresholdChanged(it, bandwidth, lowerThreshold, upperThreshold) }

    override fun onBatteryChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onBatteryChanged(it) }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, initial: Boolean)
            = dispatchIfAccepted { baseAnalytics.onBufferingCompleted(it, initial) }

    override fun onBufferingError(eventSnippet: EventSnippet, initial: Boolean, error: PlayerError?)
            = dispatchIfAccepted { baseAnalytics.onBufferingError(it, initial, error) }

    override fun onBufferingStarted(eventSnippet: EventSnippet, initial: Boolean)
            = dispatchIfAccepted { baseAnalytics.onBufferingStarted(it, initial) }

    override fun onClippingLoaded(eventSnippet: EventSnippet, clippingDurationMs: Long)
            = dispatchIfAccepted { baseAnalytics.onClippingLoaded(it, clippingDurationMs) }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onCurrentPageChanged(it) }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, mediaLoad: Boolean, requestStartTimeMs: Long, requestDurationMs: Long, dataLength: Long)
            = dispatchIfAccepted { baseAnalytics.onDataLoadCompleted(it, uri, mediaLoad, requestStartTimeMs, requestDurationMs, dataLength) }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri)
            = dispatchIfAccepted { baseAnalytics.onDataLoadStarted(it, uri) }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long)
            = dispatchIfAccepted { baseAnalytics.onDecoderInitialized(it, trackType, decoderName, initializationDurationMs) }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality)
            = dispatchIfAccepted { baseAnalytics.onDecoderInputFormatChanged(it, track) }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onDisplayModeChanged(it) }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Quality, mediaStartTimeMs: Long, mediaEndTimeMs: Long)
            = dispatchIfAccepted { baseAnalytics.onDownstreamChanged(it, track, mediaStartTimeMs, mediaEndTimeMs) }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long)
            = dispatchIfAccepted { baseAnalytics.onDroppedVideoFrames(it, droppedFrames, elapsedMs) }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, type: Int, retryDelayMs: Long, interceptor: RecoveryHandler)
            = dispatchIfAccepted { baseAnalytics.onErrorRecovered(it, error, type, retryDelayMs, interceptor) }

    override fun onForeground(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onForeground(it) }

    override fun onInit(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onInit(it) }

    /**
     * Like onErrorRecovered, all five arguments are forwarded and only the first is swapped for
     * the stored snapshot; the RecoveryHandler is passed as the same object.
     */
    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, type: Int, retryDelayMs: Long, interceptor: RecoveryHandler)
            = dispatchIfAccepted { baseAnalytics.onInterceptError(it, error, type, retryDelayMs, interceptor) }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any)
            = dispatchIfAccepted { baseAnalytics.onLiveMetadataChanged(it, metadata) }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onLiveStatusChanged(it) }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, playbackTimeMs: Long, contentPositionMs: Long)
            = dispatchIfAccepted { baseAnalytics.onLiveTimeUpdated(it, playbackTimeMs, contentPositionMs) }

    override fun onLoadError(eventSnippet: EventSnippet, error: PlayerError?)
            = dispatchIfAccepted { baseAnalytics.onLoadError(it, error) }

    override fun onLoudnessMeasured(eventSnippet: EventSnippet, deviation: Float, peakDeviation: Float, moment: Float)
            = dispatchIfAccepted { baseAnalytics.onLoudnessMeasured(it, deviation, peakDeviation, moment) }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any)
            = dispatchIfAccepted { baseAnalytics.onManifestChanged(it, uri, manifest) }

    override fun onMediaTextChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onMediaTextChanged(it) }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onMultiTrackChanged(it) }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.NormalizerMode, targetLoudnessDb: Float)
            = dispatchIfAccepted { baseAnalytics.onNormalizerConfigured(it, mode, targetLoudnessDb) }

    override fun onOrientationChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onOrientationChanged(it) }

    override fun onPlayModeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onPlayModeChanged(it) }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onPlaybackSpeedChanged(it) }

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?)
            = dispatchIfAccepted { baseAnalytics.onPlayerError(it, error) }

    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, error: PlayerError?)
            = dispatchIfAccepted { baseAnalytics.onPlayerStateChanged(it, state, error) }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onPowerConnectivityChanged(it) }

    override fun onProgress(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onProgress(it) }

    override fun onPumpingDetected(eventSnippet: EventSnippet, pumpingDurationMs: Long, averageEnergy: Float)
            = dispatchIfAccepted { baseAnalytics.onPumpingDetected(it, pumpingDurationMs, averageEnergy) }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onQualityChangeCompleted(it) }

    override fun onQualityChangeError(eventSnippet: EventSnippet, error: PlayerError?)
            = dispatchIfAccepted { baseAnalytics.onQualityChangeError(it, error) }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onQualityChangeStarted(it) }

    override fun onRelease(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onRelease(it) }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onRenderedFirstFrame(it) }

    override fun onReset(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onReset(it) }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onScaleBiasChanged(it) }

    override fun onScreenModeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onScreenModeChanged(it) }

    override fun onSeekFinished(eventSnippet: EventSnippet, positionMs: Long)
            = dispatchIfAccepted { baseAnalytics.onSeekFinished(it, positionMs) }

    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long)
            = dispatchIfAccepted { baseAnalytics.onSeekStarted(it, positionMs) }

    /**
     * Here a caller snippet does pass through: oldEventSnippet goes unchanged, while
     * newEventSnippet is dropped and the stored snapshot takes its place. The filter is checked
     * only against the stored snapshot, never against oldEventSnippet.
     */
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onTimelineChanged(oldEventSnippet, it) }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: PlayerEvent)
            = dispatchIfAccepted { baseAnalytics.onUndeliveredAnalyticsEvent(it, event) }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        // Storing comes first so that both the filter and the base listener see this call's
        // snippet after transformation. Reversing the two lines would forward the previous
        // snapshot.
        storeSnapshot(eventSnippet)
        // A snapshot the filter rejects is still stored. Later callbacks are then dropped as well
        // for as long as the filter keeps rejecting it.
        dispatchIfAccepted { baseAnalytics.onUpdateSnapshot(it) }
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String)
            = dispatchIfAccepted { baseAnalytics.onUserInteraction(it, action) }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onVideoSizeChanged(it) }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onVideoTrackChanged(it) }

    override fun onViewModeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onViewModeChanged(it) }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onViewportSizeChanged(it) }

    override fun onVolumeChanged(eventSnippet: EventSnippet)
            = dispatchIfAccepted { baseAnalytics.onVolumeChanged(it) }

    /**
     * These overloads with extra arguments forward to the matching overload of baseAnalytics, not
     * to the shorter one, so the base listener receives onInit(it, player) and onInit(it) as
     * separate calls.
     */
    override fun onInit(eventSnippet: EventSnippet, player: Player)
            = dispatchIfAccepted { baseAnalytics.onInit(it, player) }

    override fun onReset(eventSnippet: EventSnippet, isAdsAboutToStart: Boolean)
            = dispatchIfAccepted { baseAnalytics.onReset(it, isAdsAboutToStart) }

    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long, clampedPositionMs: Long)
            = dispatchIfAccepted { baseAnalytics.onSeekStarted(it, positionMs, clampedPositionMs) }

    /** [filter] predicate를 통해 [eventSnippet]을 추적할지 여부를 결정합니다. */
    private fun passesFilter(eventSnippet: EventSnippet): Boolean {
        // A null filter accepts everything. A non-null filter is called on the transformed
        // snapshot, never on the raw snippet a callback received, and it is called again on every
        // dispatch.
        return filter?.invoke(eventSnippet) ?: true
    }

    /** [eventSnippet]에 모든 Interceptor를 적용하고, 변환된 결과를 스냅숏으로 저장합니다. */
    private fun storeSnapshot(eventSnippet: EventSnippet) {
        // Overwrites any earlier snapshot without keeping it, so the input here determines what
        // every later callback forwards.
        snapshot = applyAllInterceptors(eventSnippet)
    }

    /** 등록된 모든 변환 함수를 [eventSnippet]에 순차적으로 적용합니다. */
    private fun applyAllInterceptors(eventSnippet: EventSnippet): EventSnippet {
        // Passes the live CopyOnWriteArrayList; its iterator fixes the list contents at the start
        // of this pass.
        return applyInterceptors(interceptors, eventSnippet)
    }

    /** 마지막으로 저장된, 변환이 적용된 스냅숏입니다. */
    @Suppress("MemberVisibilityCanBePrivate")
    protected var snapshot: EventSnippet? = null
}
