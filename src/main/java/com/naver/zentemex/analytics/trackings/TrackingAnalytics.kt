/*
 * Turns the tracking entries attached to the content media into HTTP GET beacons that fire as
 * playback time passes. When the one-argument onInit sees a non-empty tracking list, it clears
 * state and calls setup, which puts one-shot entries into a queue sorted by offset and builds the
 * repeating entries through createTrackings. onProgress does nothing while an ad plays. Otherwise
 * it fires the head of the queue once its offset is reached, and fires each repeating entry
 * whenever watching time passes the next multiple of its offset; fireTracking sends the request
 * and advances sendCount. Request subscriptions collect in one CompositeDisposable, and clearState
 * drops both collections and disposes that container on LOADING, FINISHED or ERROR states and on
 * release.
 */
package com.naver.zentemex.analytics.trackings

import android.net.Uri
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.analytics.*
import com.naver.zentemex.api.Http
import com.naver.zentemex.api.httpGet
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.utils.plusAssign
import com.naver.zentemex.utils.subscribeOnIo
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.functions.Consumer
import com.naver.zentemex.api.HttpResponse

/**
 * Both tracking collections stay null until setup runs, so progress events that arrive before a
 * one-argument onInit with trackings fire nothing.
 */
class TrackingAnalytics : AnalyticsListener {
    /**
     * Matches entries whose event is REPETITION, the same test createTrackings uses when it
     * filters entries.
     */
    private object RepetitionPredicate : (MediaTracking) -> Boolean {
        override operator fun invoke(tracking: MediaTracking): Boolean {
            return tracking.event == TrackingType.REPETITION
        }
    }

    /**
     * Logs a fixed message for any delivered response and ignores its contents.
     */
    private object LogSuccessConsumer : Consumer<HttpResponse> {
        override fun accept(response: HttpResponse) {
            Logger2.error(TAG, "Send Log Success")
        }
    }

    /**
     * The throwable parameter is nullable, and the safe call in the template turns a null
     * throwable into the text "null" instead of throwing.
     */
    private object LogFailureConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Logger2.warnWithThrowable(TAG, "Send Log Failed message : ${e?.message}", e)
        }
    }

    /**
     * Only event and offsetMs are read. With minProgressMs 5000, a PROGRESS entry at 5000 passes
     * and one at 4999 fails.
     */
    private class ProgressPredicate(
        private val sequence: Sequence<*>,
        private val analytics: TrackingAnalytics,
        private val minProgressMs: Long
    ) : (MediaTracking) -> Boolean {
        override operator fun invoke(it: MediaTracking): Boolean {
            return it.event == TrackingType.PROGRESS && it.offsetMs >= minProgressMs
        }
    }


    companion object {
        private const val TAG = "TrackingAnalytics"
    }

    /**
     * Holds one-shot trackings in ascending offset order. onProgress only ever inspects the head,
     * so the order is what keeps firing in time order.
     */
    private var pendingItems: ConcurrentLinkedQueue<Tracking>? = null
    /**
     * Holds repeating trackings, whose sendCount records how many periods have already fired.
     */
    private var repeatingItems: MutableList<Tracking>? = null
    /**
     * Collects every request subscription so clearState can dispose requests that are still in
     * flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * Nulling the collections after clearing makes later onProgress calls skip both branches.
     * CompositeDisposable.clear disposes its contents but leaves the container usable, so requests
     * made after a new setup are still tracked.
     */
    private fun clearState() {
        pendingItems?.clear()
        pendingItems = null
        repeatingItems?.clear()
        repeatingItems = null
        disposables.clear()
    }

    /**
     * 미디어 정보에 포함되어 있는 트랙킹 정보를 [Tracking] 형태로 변환해서 반환합니다.
     */
    private fun createTrackings(watchingTimeMs: Long, trackings: Sequence<MediaTracking>): MutableList<Tracking> {
        // A copy-on-write list lets onProgress iterate it while sendCount values are updated, and
        // keeps iteration free of concurrent-modification failures.
        val trackingItems = CopyOnWriteArrayList<Tracking>()
        // Sorting by offset only affects the order in which several repeating entries that are due
        // in the same progress tick fire.
        trackings
            .filter { it.event == TrackingType.REPETITION }
            .sortedWith(SnippetOrderComparator())
            .forEach { data ->
                trackingItems += data.toTracking()
            }
        // Catch-up for a resume point: a repeating item whose next firing would fall before the
        // start time gets sendCount set to how many offsets already passed. Example: offset 30000,
        // start 95000 gives sendCount 3, so the next send happens at 120000. An offset of 0 would
        // divide by zero here.
        if (watchingTimeMs > 0) {
            // The one-argument onInit passes 0, so this catch-up never runs on that path.
            trackingItems.forEach { t ->
                if ((t.sendCount + 1) * t.offset < watchingTimeMs) {
                    t.sendCount = (watchingTimeMs / t.offset).toInt()
                }
            }

        }
        return trackingItems
    }

    private fun fireTracking(tracking: Tracking) {
        // sendCount goes up only when a target URI exists, so an item without one never moves its
        // repeat threshold forward.
        tracking.targetUri?.run {
            // sendCount rises right after the request is scheduled, not when it succeeds, so a
            // failed request is not retried for that period.
            sendRequest(this)
            tracking.sendCount = tracking.sendCount + 1
        }
    }

    /**
     * Sends one GET to the given URI and returns at once without waiting for a response.
     */
    private fun sendRequest(uri: Uri) {
        // Uri.EMPTY is dropped here with a warning, yet fireTracking still counts the item as
        // sent.
        if (uri == Uri.EMPTY) {
            Logger2.warn(TAG, "send : uri is empty")
            return
        }
        // The request uses the shared headers, ignores the success value and only logs errors.
        uri.httpGet(Http.headers(), logging = TAG)
            .executeAsSingle()
            .subscribeOnIo()
            .subscribe({ }, { throwable ->
                Logger2.warn(TAG, "send : error = ${throwable.message}", throwable)
            })
            .apply {
                // Subscriptions are added to the container and only removed by clearState, so the
                // container grows with each request sent during one setup.
                disposables += this
            }
    }

    /**
     * A negative start time returns before either collection is assigned. After clearState this
     * leaves both null, and nothing fires.
     */
    private fun setup(trackings: List<MediaTracking>, initialWatchingTime: Long) {
        Logger2.info(TAG, "setup : initialWatchingTime = $initialWatchingTime")
        // One-shot entries whose offset is before the start time are dropped, not fired late. With
        // start 10000 and offsets 5000 and 15000, only 15000 is queued.
        if (initialWatchingTime < 0) return
        // The sequence is read twice, once here and once in createTrackings, which works because
        // it is backed by the list.
        val trackingItems = trackings.asSequence()
        pendingItems = ConcurrentLinkedQueue<Tracking>().apply {
            trackingItems
                .filter { it.event != TrackingType.REPETITION && it.offsetMs >= initialWatchingTime }
                .sortedWith(SnippetOffsetComparator())
                .forEach { data ->
                    add(data.toTracking())
                }
        }
        repeatingItems = createTrackings(initialWatchingTime, trackingItems)
    }

    /**
     * Orders by offsetMs, ascending. It gives the same result as SnippetOffsetComparator.
     */
    class SnippetOrderComparator : Comparator<MediaTracking> {
        override fun compare(left: MediaTracking, right: MediaTracking): Int {
            return compareValues(left.offsetMs, right.offsetMs)
        }
    }

    /**
     * Ascending by offsetMs. sortedWith is stable, so entries with equal offsets keep their input
     * order.
     */
    class SnippetOffsetComparator : Comparator<MediaTracking> {
        override fun compare(left: MediaTracking, right: MediaTracking): Int {
            return compareValues(left.offsetMs, right.offsetMs)
        }

    }

    /**
     * Like every other override that only calls super, this leaves the behavior to the
     * AnalyticsListener defaults.
     */
    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) {
        super.onAdError(eventSnippet, adError)
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        super.onAdEvent(eventSnippet, adEvent)
    }

    override fun onAudioTrackChanged(eventSnippet: EventSnippet) {
        super.onAudioTrackChanged(eventSnippet)
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        super.onBackground(eventSnippet)
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidthEstimate: Long) {
        super.onBandwidthEstimate(eventSnippet, bandwidthEstimate)
    }

    override fun onBandwidthThresholdChanged(eventSnippet: EventSnippet, threshold: Long, bandwidthEstimate: Long, previousThreshold: Long) {
        super.onBandwidthThresholdChanged(eventSnippet, threshold, bandwidthEstimate, previousThreshold)
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        super.onBatteryChanged(eventSnippet)
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, total: Boolean) {
        super.onBufferingCompleted(eventSnippet, total)
    }

    override fun onBufferingError(eventSnippet: EventSnippet, total: Boolean, error: PlayerError?) {
        super.onBufferingError(eventSnippet, total, error)
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, total: Boolean) {
        super.onBufferingStarted(eventSnippet, total)
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, clippingStartMs: Long) {
        super.onClippingLoaded(eventSnippet, clippingStartMs)
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        super.onCurrentPageChanged(eventSnippet)
    }

    override fun onDataLoadCompleted(eventSnippet: EventSnippet, uri: Uri, shouldCache: Boolean, bitrate: Long, mediaDuration: Long, loadDurationMs: Long) {
        super.onDataLoadCompleted(eventSnippet, uri, shouldCache, bitrate, mediaDuration, loadDurationMs)
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        super.onDataLoadStarted(eventSnippet, uri)
    }

    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long) {
        super.onDecoderInitialized(eventSnippet, trackType, decoderName, initializationDurationMs)
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) {
        super.onDecoderInputFormatChanged(eventSnippet, track)
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        super.onDisplayModeChanged(eventSnippet)
    }

    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Quality, mediaStartTime: Long, mediaEndTime: Long) {
        super.onDownstreamChanged(eventSnippet, track, mediaStartTime, mediaEndTime)
    }

    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedCount: Int, elapsedMs: Long) {
        super.onDroppedVideoFrames(eventSnippet, droppedCount, elapsedMs)
    }

    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, delayMs: Long, interceptor: RecoveryHandler) {
        super.onErrorRecovered(eventSnippet, error, retryCount, delayMs, interceptor)
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        super.onForeground(eventSnippet)
    }

    /**
     * This two-argument overload only delegates. Tracking setup is driven by the one-argument
     * onInit further down.
     */
    override fun onInit(eventSnippet: EventSnippet, player: Player) {
        super.onInit(eventSnippet, player)
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, delayMs: Long, interceptor: RecoveryHandler) {
        super.onInterceptError(eventSnippet, error, retryCount, delayMs, interceptor)
    }

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        super.onLiveMetadataChanged(eventSnippet, metadata)
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        super.onLiveStatusChanged(eventSnippet)
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, liveStartTime: Long, liveOffsetTime: Long) {
        super.onLiveTimeUpdated(eventSnippet, liveStartTime, liveOffsetTime)
    }

    override fun onLoadError(eventSnippet: EventSnippet, error: PlayerError?) {
        super.onLoadError(eventSnippet, error)
    }

    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        momentaryLoudness: Float,
        shortTermLoudness: Float,
        integratedLoudness: Float
    ) {
        super.onLoudnessMeasured(eventSnippet, momentaryLoudness, shortTermLoudness, integratedLoudness)
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        super.onManifestChanged(eventSnippet, uri, manifest)
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        super.onMediaTextChanged(eventSnippet)
    }
    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        super.onMultiTrackChanged(eventSnippet)
    }

    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.NormalizerMode, gain: Float) {
        super.onNormalizerConfigured(eventSnippet, mode, gain)
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        super.onOrientationChanged(eventSnippet)
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        super.onPlayModeChanged(eventSnippet)
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        super.onPlaybackSpeedChanged(eventSnippet)
    }

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {
        super.onPlayerError(eventSnippet, error)
    }

    /**
     * This override does not call super, so the interface default for state changes never runs
     * here.
     */
    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: Player.PlayerState,
        error: PlayerError?
    ) {
        // LOADING, FINISHED and ERROR all discard the schedule. Tracking resumes only when the
        // one-argument onInit rebuilds it.
        if (state === Player.PlayerState.LOADING || state === Player.PlayerState.FINISHED ||
            state === Player.PlayerState.ERROR
        ) {
            clearState()
        }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        super.onPowerConnectivityChanged(eventSnippet)
    }

    /**
     * The ad check comes first, so ad playback time never advances any tracking.
     */
    override fun onProgress(eventSnippet: EventSnippet) {
        if (eventSnippet.isAdPlaying) {
            return
        }

        // Both branches compare against this single value taken from the snippet.
        val watchingTime = eventSnippet.watchingTimeMs

        // Only the head is examined, so at most one one-shot entry fires per progress event. With
        // a queue of 5000 and 10000 and watching time 12000, the first tick fires 5000 and the
        // next tick fires 10000.
        if (!pendingItems.isNullOrEmpty()) {
            pendingItems?.peek()!!.also { tracking ->
                if (watchingTime >= tracking.offset) {
                    Logger2.info(TAG, "onProgress : elapsed progress offset = ${tracking.offset} watchingTime = $watchingTime")
                    fireTracking(tracking)
                    // The head is removed only after it fires, so an entry that is not yet due
                    // stays in place for later ticks.
                    pendingItems?.poll()
                }
            }
        }
        // An entry is due at offset times (sendCount + 1). With offset 30000 it fires at 30000 or
        // later, then at 60000 or later. Since each firing adds one to sendCount, a large jump in
        // watching time is worked off one period per tick.
        if (!repeatingItems.isNullOrEmpty()) {
            repeatingItems?.forEach { tracking ->
                if (watchingTime >= (tracking.offset * (tracking.sendCount + 1))) {
                    Logger2.info(TAG, "onProgress : elapsed repetition offset = ${tracking.offset}  watchingTime = $watchingTime")
                    // An entry without a target URI never advances sendCount, so it is checked
                    // again on every tick and sends nothing.
                    fireTracking(tracking)
                }
            }
        }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, elapsedRealtimeMs: Long, bandwidthEstimate: Float) {
        super.onPumpingDetected(eventSnippet, elapsedRealtimeMs, bandwidthEstimate)
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        super.onQualityChangeCompleted(eventSnippet)
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, error: PlayerError?) {
        super.onQualityChangeError(eventSnippet, error)
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        super.onQualityChangeStarted(eventSnippet)
    }

    /**
     * Release drops all tracking state and pending requests without calling the interface default.
     */
    override fun onRelease(eventSnippet: EventSnippet) {
        clearState()
    }

    /**
     * It returns early during ads and takes no action otherwise. In neither case does it call the
     * interface default.
     */
    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        if (eventSnippet.isAdPlaying) {
            return
        }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        super.onReset(eventSnippet)
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        super.onScaleBiasChanged(eventSnippet)
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        super.onScreenModeChanged(eventSnippet)
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, seekEndTime: Long) {
        super.onSeekFinished(eventSnippet, seekEndTime)
    }

    @Deprecated(message = "Deprecated since 2.26.x", replaceWith = ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)"))
    override fun onSeekStarted(eventSnippet: EventSnippet, seekStartTime: Long) {
        super.onSeekStarted(eventSnippet, seekStartTime)
    }

    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        super.onTimelineChanged(oldEventSnippet, newEventSnippet)
    }

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: PlayerEvent) {
        super.onUndeliveredAnalyticsEvent(eventSnippet, event)
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        super.onUpdateSnapshot(eventSnippet)
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        super.onUserInteraction(eventSnippet, action)
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        super.onVideoSizeChanged(eventSnippet)
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        super.onVideoTrackChanged(eventSnippet)
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        super.onViewModeChanged(eventSnippet)
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        super.onViewportSizeChanged(eventSnippet)
    }

    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        super.onVolumeChanged(eventSnippet)
    }

    /**
     * A null or empty tracking list leaves any existing state untouched. A non-empty list replaces
     * the state and rebuilds it from position 0, so every one-shot entry with a non-negative
     * offset is queued.
     */
    override fun onInit(eventSnippet: EventSnippet) {
        if (eventSnippet.contentMedia?.mediaApi?.trackings != null) {
            if (eventSnippet.contentMedia?.mediaApi?.trackings?.isEmpty() == true) {
                return
            }
            clearState()
            // The not-null assertion depends on the null check a few lines above, with no other
            // read of the list in between.
            setup(eventSnippet.contentMedia?.mediaApi?.trackings!!, 0L)
        }
    }
}
