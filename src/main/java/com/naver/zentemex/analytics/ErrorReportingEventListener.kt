/*
 * Wraps a default analytics listener and passes each callback it overrides straight through to it,
 * while its companion object builds that default and reports player errors. The default is a
 * composite of a QoE snapshot collector and a NeloAnalytics listener that is given the same
 * collector. reportError runs separately from the callbacks. It drops errors whose root cause Gpop
 * deny-lists. Otherwise it builds a text report from the HTTP status, the error's extras, its
 * message, its stack trace and the stored log lines. It then tags NeloLogger with the current
 * player's user and package before logging the report under the error's code string.
 */
package com.naver.zentemex.analytics

import android.net.Uri
import android.util.Log
import com.naver.zentemex.analytics.qoe.QoeSnapshotCollector
import com.naver.zentemex.api.Gpop
import com.naver.zentemex.api.HttpException
import com.naver.zentemex.logger.LogStorage
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.logger.NeloLogger
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.PlayerEvent
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.find
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.player.rootCause
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException

/**
 * Because the primary constructor is private, code outside this class can only use the no-argument
 * constructor, so from outside the delegate is always the composite built by
 * createDefaultListener.
 */
class ErrorReportingEventListener private constructor(
    private val delegate: AnalyticsListener
) : AnalyticsListener {

    /**
     * createDefaultListener runs once per construction, so each instance gets its own collector
     * and its own NeloAnalytics rather than sharing them with other instances.
     */
    constructor() : this(createDefaultListener())

    /**
     * This class holds no state of its own. Each override is an expression body that passes its
     * arguments unchanged to delegate and returns whatever delegate returns, so ordering and
     * threading are those of the caller.
     */
    override fun onInit(eventSnippet: EventSnippet) =
        delegate.onInit(eventSnippet)

    override fun onReset(eventSnippet: EventSnippet) =
        delegate.onReset(eventSnippet)

    /**
     * Both onInit overloads, and both onReset overloads below, are forwarded separately; neither
     * overload calls the other, so delegate sees exactly the overload the caller used.
     */
    override fun onInit(eventSnippet: EventSnippet, player: Player) =
        delegate.onInit(eventSnippet, player)

    override fun onReset(eventSnippet: EventSnippet, keepSource: Boolean) =
        delegate.onReset(eventSnippet, keepSource)

    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) =
        delegate.onAdError(eventSnippet, adError)

    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) =
        delegate.onAdEvent(eventSnippet, adEvent)

    override fun onAudioTrackChanged(eventSnippet: EventSnippet) =
        delegate.onAudioTrackChanged(eventSnippet)

    override fun onBackground(eventSnippet: EventSnippet) =
        delegate.onBackground(eventSnippet)

    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitsPerSecond: Long) =
        delegate.onBandwidthEstimate(eventSnippet, bitsPerSecond)

    override fun onBandwidthThresholdChanged(
        eventSnippet: EventSnippet,
        amountOfData: Long,
        downloadTime: Long,
        bitsPerSecond: Long
    ) = delegate.onBandwidthThresholdChanged(eventSnippet, amountOfData, downloadTime, bitsPerSecond)

    override fun onBatteryChanged(eventSnippet: EventSnippet) =
        delegate.onBatteryChanged(eventSnippet)

    override fun onBufferingCompleted(eventSnippet: EventSnippet, started: Boolean) =
        delegate.onBufferingCompleted(eventSnippet, started)

    /**
     * The nullable cause is passed on as it is; a null cause reaches delegate as null, and this
     * wrapper does not call reportError for buffering errors.
     */
    override fun onBufferingError(
        eventSnippet: EventSnippet,
        started: Boolean,
        cause: PlayerError?
    ) = delegate.onBufferingError(eventSnippet, started, cause)

    override fun onBufferingStarted(eventSnippet: EventSnippet, osPlayer: Boolean) =
        delegate.onBufferingStarted(eventSnippet, osPlayer)

    override fun onClippingLoaded(eventSnippet: EventSnippet, clippingRef: Long) =
        delegate.onClippingLoaded(eventSnippet, clippingRef)

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) =
        delegate.onCurrentPageChanged(eventSnippet)

    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        success: Boolean,
        startTime: Long,
        endTime: Long,
        bytesLoaded: Long
    ) = delegate.onDataLoadCompleted(eventSnippet, uri, success, startTime, endTime, bytesLoaded)

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) =
        delegate.onDataLoadStarted(eventSnippet, uri)

    override fun onDecoderInitialized(
        eventSnippet: EventSnippet,
        mediaType: Int,
        decoderName: String,
        initializationDurationMs: Long
    ) = delegate.onDecoderInitialized(eventSnippet, mediaType, decoderName, initializationDurationMs)

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) =
        delegate.onDecoderInputFormatChanged(eventSnippet, track)

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) =
        delegate.onDisplayModeChanged(eventSnippet)

    override fun onDownstreamChanged(
        eventSnippet: EventSnippet,
        track: Quality,
        startTime: Long,
        endTime: Long
    ) = delegate.onDownstreamChanged(eventSnippet, track, startTime, endTime)

    override fun onDroppedVideoFrames(
        eventSnippet: EventSnippet,
        droppedFrame: Int,
        elapsedMs: Long
    ) = delegate.onDroppedVideoFrames(eventSnippet, droppedFrame, elapsedMs)

    /**
     * The retry count, the new delay and the RecoveryHandler all go to delegate untouched; nothing
     * here changes the retry decision or reports the error.
     */
    override fun onErrorRecovered(
        eventSnippet: EventSnippet,
        error: Throwable,
        currentRetryCount: Int,
        newRetryDelay: Long,
        interceptor: RecoveryHandler
    ) = delegate.onErrorRecovered(eventSnippet, error, currentRetryCount, newRetryDelay, interceptor)

    override fun onForeground(eventSnippet: EventSnippet) =
        delegate.onForeground(eventSnippet)

    override fun onInterceptError(
        eventSnippet: EventSnippet,
        error: Throwable,
        currentRetryCount: Int,
        newRetryDelay: Long,
        interceptor: RecoveryHandler
    ) = delegate.onInterceptError(eventSnippet, error, currentRetryCount, newRetryDelay, interceptor)

    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) =
        delegate.onLiveMetadataChanged(eventSnippet, metadata)

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) =
        delegate.onLiveStatusChanged(eventSnippet)

    override fun onLiveTimeUpdated(
        eventSnippet: EventSnippet,
        startTimeToMs: Long,
        endTimeToMs: Long
    ) = delegate.onLiveTimeUpdated(eventSnippet, startTimeToMs, endTimeToMs)

    override fun onLoadError(eventSnippet: EventSnippet, cause: PlayerError?) =
        delegate.onLoadError(eventSnippet, cause)

    /**
     * This deprecated callback is still forwarded, so callers that use it keep reaching the
     * delegate.
     */
    @Deprecated("since 2.22.x")
    override fun onLoudnessMeasured(
        eventSnippet: EventSnippet,
        loudnessDiffDb: Float,
        peakGainDb: Float,
        internalGainDb: Float
    ) = delegate.onLoudnessMeasured(eventSnippet, loudnessDiffDb, peakGainDb, internalGainDb)

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) =
        delegate.onManifestChanged(eventSnippet, uri, manifest)

    override fun onMediaTextChanged(eventSnippet: EventSnippet) =
        delegate.onMediaTextChanged(eventSnippet)

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) =
        delegate.onMultiTrackChanged(eventSnippet)

    override fun onNormalizerConfigured(
        eventSnippet: EventSnippet,
        mode: AudioNormalizeParams.NormalizerMode,
        targetLufs: Float
    ) = delegate.onNormalizerConfigured(eventSnippet, mode, targetLufs)

    override fun onOrientationChanged(eventSnippet: EventSnippet) =
        delegate.onOrientationChanged(eventSnippet)

    override fun onPlayModeChanged(eventSnippet: EventSnippet) =
        delegate.onPlayModeChanged(eventSnippet)

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) =
        delegate.onPlaybackSpeedChanged(eventSnippet)

    /**
     * Forwarding a player error does not send it to NeloLogger here; that happens only when
     * reportError is called directly.
     */
    override fun onPlayerError(eventSnippet: EventSnippet, error: PlayerError?) =
        delegate.onPlayerError(eventSnippet, error)

    override fun onPlayerStateChanged(
        eventSnippet: EventSnippet,
        state: Player.PlayerState,
        cause: PlayerError?
    ) = delegate.onPlayerStateChanged(eventSnippet, state, cause)

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) =
        delegate.onPowerConnectivityChanged(eventSnippet)

    override fun onProgress(eventSnippet: EventSnippet) =
        delegate.onProgress(eventSnippet)

    override fun onPumpingDetected(
        eventSnippet: EventSnippet,
        pumpingCountMs: Long,
        estimatedBandwidth: Float
    ) = delegate.onPumpingDetected(eventSnippet, pumpingCountMs, estimatedBandwidth)

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) =
        delegate.onQualityChangeCompleted(eventSnippet)

    override fun onQualityChangeError(
        eventSnippet: EventSnippet,
        error: PlayerError?
    ) = delegate.onQualityChangeError(eventSnippet, error)

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) =
        delegate.onQualityChangeStarted(eventSnippet)

    override fun onRelease(eventSnippet: EventSnippet) =
        delegate.onRelease(eventSnippet)

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) =
        delegate.onRenderedFirstFrame(eventSnippet)

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) =
        delegate.onScaleBiasChanged(eventSnippet)

    override fun onScreenModeChanged(eventSnippet: EventSnippet) =
        delegate.onScreenModeChanged(eventSnippet)

    override fun onSeekFinished(eventSnippet: EventSnippet, fromTime: Long) =
        delegate.onSeekFinished(eventSnippet, fromTime)

    override fun onTimelineChanged(
        oldEventSnippet: EventSnippet,
        newEventSnippet: EventSnippet
    ) = delegate.onTimelineChanged(oldEventSnippet, newEventSnippet)

    override fun onUndeliveredAnalyticsEvent(eventSnippet: EventSnippet, event: PlayerEvent) =
        delegate.onUndeliveredAnalyticsEvent(eventSnippet, event)

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) =
        delegate.onUpdateSnapshot(eventSnippet)

    override fun onUserInteraction(eventSnippet: EventSnippet, action: String) =
        delegate.onUserInteraction(eventSnippet, action)

    override fun onVideoSizeChanged(eventSnippet: EventSnippet) =
        delegate.onVideoSizeChanged(eventSnippet)

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) =
        delegate.onVideoTrackChanged(eventSnippet)

    override fun onViewModeChanged(eventSnippet: EventSnippet) =
        delegate.onViewModeChanged(eventSnippet)

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) =
        delegate.onViewportSizeChanged(eventSnippet)

    override fun onVolumeChanged(eventSnippet: EventSnippet) =
        delegate.onVolumeChanged(eventSnippet)

    /**
     * Both onSeekStarted overloads are forwarded separately and neither is turned into the other,
     * so a delegate that handles only one of them does not see seeks reported through the other.
     */
    @Deprecated("Deprecated since 2.26.x", ReplaceWith("fun onSeekStarted(eventSnippet: EventSnippet, targetPosition: Long, currentPosition: Long)"))
    override fun onSeekStarted(eventSnippet: EventSnippet, fromTime: Long) =
        delegate.onSeekStarted(eventSnippet, fromTime)

    override fun onSeekStarted(
        eventSnippet: EventSnippet,
        targetPosition: Long,
        currentPosition: Long
    ) = delegate.onSeekStarted(eventSnippet, targetPosition, currentPosition)


    companion object {
        // The same collector instance is both a member of the composite and the argument to
        // NeloAnalytics, so the snapshot data it gathers from the callbacks is the collector that
        // NeloAnalytics is given.
        private fun createDefaultListener(): AnalyticsListener {
            val collector = QoeSnapshotCollector(
                tag = "NeloSnapshot"
            )
            return CompositeAnalyticsListener(
                collector,
                NeloAnalytics(collector)
            )
        }

        // This call has side effects: it changes NeloLogger's user id and attributes before
        // logging, and it reads Player.player, which must be available when it is called.
        fun reportError(cause: PlayerError) {
            // When the root cause is deny-listed, the method returns before building the report,
            // so no attributes are set and nothing is logged.
            if (Gpop.isDenyListed(cause.rootCause)) {
                return
            }
            val stackTrace = StringBuilder().also {
                // find is given a predicate that matches HttpException. If its result is not an
                // HttpException, for example when nothing matches, the smart cast fails and the
                // HTTP header line is left out.
                val httpException = cause.find { it is HttpException }
                if (httpException is HttpException) {
                    // Only -112 and -111 are replaced by names. Any other code is printed as its
                    // number, so a code of 404 gives "HTTP 404" and -111 gives "HTTP
                    // CONNECTION_FAIL".
                    it.append("HTTP ${
                        when (httpException.code) {
                            -112 -> "CANCELED"
                            -111 -> "CONNECTION_FAIL"
                            else -> httpException.code
                        }
                    }")
                    // The two line breaks leave a blank line between the HTTP header and the
                    // extras that follow.
                    it.append('\n')
                    it.append('\n')
                }
                // Each extra is written on its own line as "first: second"; an empty extras
                // collection adds nothing, and the message line follows directly.
                cause.extras.forEach { extra ->
                    it.append("${extra.first}: ${extra.second}")
                    it.append('\n')
                }
                // A null message is printed as the text "null" by string interpolation, so this
                // line is always present.
                it.append("message: ${cause.message}")
                it.append('\n')
                it.append('\n')
                // Log.getStackTraceString turns the throwable and its chain of causes into text,
                // so the report carries the full trace and not just the top frame.
                it.append(Log.getStackTraceString(cause))
                it.append('\n')
                it.append('\n')
                // This marker separates the stack trace from the dumped log lines that follow, so
                // a reader can tell where the captured log output starts.
                it.append("--- logcat ---")
                it.append('\n')
                // The stored log lines, newest last, up to the storage's line limit.
                it.append(LogStorage.dump())
                it.append('\n')
            }.toString()
            // run makes userId, userNo and application resolve against Player.player. They are
            // applied before logError, so the logged error carries the current user and package
            // name.
            Player.player.run {
                NeloLogger.userId = userId
                NeloLogger.addAttributes(
                    "UserIdNo" to userNo,
                    "packageName" to application.applicationContext.packageName
                )
            }
            // The error's codeString is the first argument and "loader" the second, and the
            // assembled report text is the body.
            NeloLogger.logError(cause.codeString, "loader", stackTrace)
        }
    }
}
