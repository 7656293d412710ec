/*
 * Fans every analytics callback out to a changeable group of child listeners, so one object can be
 * registered wherever a single AnalyticsListener is expected. Each override passes its arguments
 * unchanged, in insertion order, to every listener held in a copy-on-write list. Children can be
 * supplied at construction or added and removed later with add and remove. A change made while a
 * dispatch is running does not alter which listeners that dispatch reaches, because each forEach
 * walks the array snapshot taken when it began. No callback filters, transforms or catches
 * anything, so an exception thrown by one child propagates to the caller and the children after it
 * are not called for that event.
 */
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
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The class is open, so a subclass can override single callbacks to add its own handling; calling
 * super keeps forwarding to the children. The empty default list gives a composite that accepts
 * every event and forwards nothing until add is called.
 */
open class CompositeAnalyticsListener(list: List<AnalyticsListener> = emptyList()) :
    AnalyticsListener {

    /**
     * The list is copied from the argument, so later changes to the caller's list are not seen
     * here. Copy-on-write makes every add or remove copy the backing array, which suits listeners
     * that change rarely while events arrive often, and lets dispatch iterate without locking.
     */
    private val analyticsListeners: CopyOnWriteArrayList<AnalyticsListener> =
        CopyOnWriteArrayList(list)

    /**
     * Wraps the varargs array as a list and delegates to the primary constructor, which copies it;
     * calling with no arguments yields the same empty composite as the default.
     */
    constructor(vararg list: AnalyticsListener) : this(list.asList())

    /**
     * Appends to the end, so the new listener is called after every existing one. No duplicate
     * check is made: adding the same listener twice makes it receive each event twice, e.g. with
     * listeners [A, B, A], onProgress reaches A, then B, then A again.
     */
    fun add(analyticsListener: AnalyticsListener) {
        analyticsListeners.add(analyticsListener)
    }

    /**
     * Removes only the first element equal to the argument and does nothing if none matches; with
     * [A, B, A], remove(A) leaves [B, A], so A still receives each event once.
     */
    fun remove(analyticsListener: AnalyticsListener) {
        analyticsListeners.remove(analyticsListener)
    }

    /**
     * Like every override below, iterates over a snapshot of the current listeners and hands each
     * one the same eventSnippet and payload references, so if those objects are mutable, a change
     * made by one listener is visible to the listeners after it.
     */
    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) {
        analyticsListeners.forEach { it.onAdError(eventSnippet, adError) }
    }

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        analyticsListeners.forEach { it.onAdEvent(eventSnippet, adEvent) }
    }

    override fun onAudioTrackChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onAudioTrackChanged(eventSnippet) }
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onBackground(eventSnippet) }
    }

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bandwidth: Long) {
        analyticsListeners.forEach { it.onBandwidthEstimate(eventSnippet, bandwidth) }
    }

    /**
     * The bandwidth and its lower and upper bounds are passed on as given; this method does not
     * check that bandwidth lies between them.
     */
    override fun onBandwidthThresholdChanged(
        eventSnippet: EventSnippet,
        bandwidth: Long,
        lowerBound: Long,
        upperBound: Long
    ) {
        analyticsListeners.forEach {
            it.onBandwidthThresholdChanged(
                eventSnippet,
                bandwidth,
                lowerBound,
                upperBound
            )
        }
    }

    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onBatteryChanged(eventSnippet) }
    }

    override fun onBufferingCompleted(eventSnippet: EventSnippet, playWhenReady: Boolean) {
        analyticsListeners.forEach { it.onBufferingCompleted(eventSnippet, playWhenReady) }
    }

    /**
     * The error is nullable and forwarded as is, so each listener must handle a null error itself;
     * the same holds for onLoadError, onPlayerError, onPlayerStateChanged and
     * onQualityChangeError.
     */
    override fun onBufferingError(
        eventSnippet: EventSnippet,
        playWhenReady: Boolean,
        error: PlayerError?
    ) {
        analyticsListeners.forEach { it.onBufferingError(eventSnippet, playWhenReady, error) }
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, playWhenReady: Boolean) {
        analyticsListeners.forEach { it.onBufferingStarted(eventSnippet, playWhenReady) }
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, durationMs: Long) {
        analyticsListeners.forEach { it.onClippingLoaded(eventSnippet, durationMs) }
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onCurrentPageChanged(eventSnippet) }
    }

    /**
     * All six load figures, including the cache flag and start time, reach every listener
     * unchanged; any derived value such as throughput must be computed by the listener.
     */
    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        isCache: Boolean,
        bytesLoaded: Long,
        elapsedMs: Long,
        loadStartMs: Long
    ) {
        analyticsListeners.forEach {
            it.onDataLoadCompleted(
                eventSnippet,
                uri,
                isCache,
                bytesLoaded,
                elapsedMs,
                loadStartMs
            )
        }
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        analyticsListeners.forEach { it.onDataLoadStarted(eventSnippet, uri) }
    }

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        trackType: Int,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
        analyticsListeners.forEach {
            it.onDecoderInitialized(
                eventSnippet,
                trackType,
                decoderName,
                initializedTimestampMs
            )
        }
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) {
        analyticsListeners.forEach { it.onDecoderInputFormatChanged(eventSnippet, track) }
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onDisplayModeChanged(eventSnippet) }
    }

    override fun onDownstreamChanged(
        eventSnippet: EventSnippet,
        track: Quality,
        mediaStartMs: Long,
        mediaEndMs: Long
    ) {
        analyticsListeners.forEach {
            it.onDownstreamChanged(
                eventSnippet,
                track,
                mediaStartMs,
                mediaEndMs
            )
        }
    }

    override fun onDroppedVideoFrames(
        eventSnippet: EventSnippet,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        analyticsListeners.forEach {
            it.onDroppedVideoFrames(
                eventSnippet,
                droppedFrames,
                elapsedMs
            )
        }
    }

    /**
     * The same RecoveryHandler instance is handed to every listener in turn.
     */
    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        elapsedMs: Long,
        interceptor: RecoveryHandler
    ) {
        analyticsListeners.forEach {
            it.onErrorRecovered(
                eventSnippet,
                error,
                retryCount,
                elapsedMs,
                interceptor
            )
        }
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onForeground(eventSnippet) }
    }

    /**
     * There are two onInit overloads, and each forwards only to the matching overload on the
     * children, so a listener that implements just one of them receives only the calls made to
     * that one.
     */
    override fun onInit(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onInit(eventSnippet) }
    }

    override fun onInit(eventSnippet: EventSnippet, player: Player) {
        analyticsListeners.forEach { it.onInit(eventSnippet, player) }
    }

    /**
     * Takes the same arguments as onErrorRecovered but is forwarded to the children's
     * onInterceptError; this class does not merge or reorder the two callbacks.
     */
    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        retryCount: Int,
        elapsedMs: Long,
        interceptor: RecoveryHandler
    ) {
        analyticsListeners.forEach {
            it.onInterceptError(
                eventSnippet,
                error,
                retryCount,
                elapsedMs,
                interceptor
            )
        }
    }

    /**
     * The metadata is typed Any and passed through without inspection; any cast to a concrete type
     * is left to each listener, as is the manifest in onManifestChanged.
     */
    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        analyticsListeners.forEach { it.onLiveMetadataChanged(eventSnippet, metadata) }
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onLiveStatusChanged(eventSnippet) }
    }

    /**
     * Both times are forwarded separately; no distance to the live edge is computed here.
     */
    override fun onLiveTimeUpdated(
        eventSnippet: EventSnippet,
        currentTimeMs: Long,
        liveEdgeMs: Long
    ) {
        analyticsListeners.forEach {
            it.onLiveTimeUpdated(
                eventSnippet,
                currentTimeMs,
                liveEdgeMs
            )
        }
    }

    override fun onLoadError(eventSnippet: EventSnippet, error: PlayerError?) {
        analyticsListeners.forEach { it.onLoadError(eventSnippet, error) }
    }

    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        momentaryLoudness: Float,
        shortTermLoudness: Float,
        integratedLoudness: Float
    ) {
        analyticsListeners.forEach {
            it.onLoudnessMeasured(
                eventSnippet,
                momentaryLoudness,
                shortTermLoudness,
                integratedLoudness
            )
        }
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        analyticsListeners.forEach { it.onManifestChanged(eventSnippet, uri, manifest) }
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onMediaTextChanged(eventSnippet) }
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onMultiTrackChanged(eventSnippet) }
    }

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.NormalizerMode,
        gain: Float
    ) {
        analyticsListeners.forEach { it.onNormalizerConfigured(eventSnippet, mode, gain) }
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onOrientationChanged(eventSnippet) }
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onPlayModeChanged(eventSnippet) }
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onPlaybackSpeedChanged(eventSnippet) }
    }

    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) {
        analyticsListeners.forEach { it.onPlayerError(eventSnippet, error) }
    }

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: Player.PlayerState,
        error: PlayerError?
    ) {
        analyticsListeners.forEach { it.onPlayerStateChanged(eventSnippet, state, error) }
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onPowerConnectivityChanged(eventSnippet) }
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onProgress(eventSnippet) }
    }

    override fun onPumpingDetected(eventSnippet: EventSnippet, durationMs: Long, ratio: Float) {
        analyticsListeners.forEach { it.onPumpingDetected(eventSnippet, durationMs, ratio) }
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onQualityChangeCompleted(eventSnippet) }
    }

    override fun onQualityChangeError(eventSnippet: EventSnippet, error: PlayerError?) {
        analyticsListeners.forEach { it.onQualityChangeError(eventSnippet, error) }
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onQualityChangeStarted(eventSnippet) }
    }

    override fun onRelease(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onRelease(eventSnippet) }
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onRenderedFirstFrame(eventSnippet) }
    }

    override fun onReset(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onReset(eventSnippet) }
    }

    /**
     * As with onInit, each onReset and onSeekStarted overload forwards only to the overload with
     * the same parameters on the children.
     */
    override fun onReset(eventSnippet: EventSnippet, keepMedia: Boolean) {
        analyticsListeners.forEach { it.onReset(eventSnippet, keepMedia) }
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onScaleBiasChanged(eventSnippet) }
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onScreenModeChanged(eventSnippet) }
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, positionMs: Long) {
        analyticsListeners.forEach { it.onSeekFinished(eventSnippet, positionMs) }
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long) {
        analyticsListeners.forEach { it.onSeekStarted(eventSnippet, positionMs) }
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, fromMs: Long, toMs: Long) {
        analyticsListeners.forEach { it.onSeekStarted(eventSnippet, fromMs, toMs) }
    }

    /**
     * Unlike the other callbacks, this one carries two snippets, and their order is kept:
     * oldEventSnippet stays first and newEventSnippet second for every listener.
     */
    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) {
        analyticsListeners.forEach { it.onTimelineChanged(oldEventSnippet, newEventSnippet) }
    }

    /**
     * Forwards the PlayerEvent unchanged; this composite keeps no record of undelivered events
     * itself.
     */
    override fun onUndeliveredAnalyticsEvent(
        eventSnippet: EventSnippet,
        event: PlayerEvent
    ) {
        analyticsListeners.forEach { it.onUndeliveredAnalyticsEvent(eventSnippet, event) }
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onUpdateSnapshot(eventSnippet) }
    }

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) {
        analyticsListeners.forEach { it.onUserInteraction(eventSnippet, action) }
    }

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onVideoSizeChanged(eventSnippet) }
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onVideoTrackChanged(eventSnippet) }
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onViewModeChanged(eventSnippet) }
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onViewportSizeChanged(eventSnippet) }
    }

    /**
     * With no listeners registered, this and every other callback return after an empty iteration.
     */
    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        analyticsListeners.forEach { it.onVolumeChanged(eventSnippet) }
    }
}
