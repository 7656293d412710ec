/*
 * Turns the player, ad and device callbacks of AnalyticsListener into lines of Android log output,
 * so a session can be followed in logcat. Each override formats its arguments into a string shaped
 * like a call, "name(snippet, key=value, ...)", and passes it to Log.println with the same
 * priority and tag. The snippet part goes through the snippetPrinter lambda, so callers choose how
 * much of each EventSnippet appears, while the other arguments are rendered by their own toString.
 * All fields are read-only vals, and each message stands alone; onUpdateSnapshot is the one
 * callback that writes nothing.
 */
package com.naver.zentemex.analytics

import android.net.Uri
import android.util.Log
import android.util.Log.println
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.PlayerError
import com.naver.zentemex.player.RecoveryHandler
import com.naver.zentemex.player.audio.AudioNormalizeParams
import com.naver.zentemex.player.quality.Quality
import com.naver.zentemex.analytics.qoe.toTimeString
import com.naver.zentemex.videoadvertise.AdEvent
import com.naver.zentemex.videoadvertise.AdException

/**
 * Configured once at construction: tag becomes the logcat tag, and logLevel is the priority passed
 * to Log.println for every line (Log.VERBOSE unless given, for example Log.DEBUG to raise it).
 * snippetPrinter decides the text of every EventSnippet and defaults to its toString. Replacing
 * snippetPrinter is the single place to shorten or reshape all messages, since no callback formats
 * the snippet any other way.
 */
class DebugAnalytics(
    private val tag: String,
    private val logLevel: Int = Log.VERBOSE,
    private val snippetPrinter: (EventSnippet) -> String = { it.toString() },
) : AnalyticsListener {

    // Writes a marker line at the configured priority as the instance is built, so the start of
    // this listener's output can be found in logcat before the first callback line.
    init {
        println(logLevel, tag, "init DebugAnalytics >>>>>>>>>")
    }

    // The AdException is interpolated directly, so its own toString decides how much of the
    // failure reaches the log; only the message string is passed to Log.println, so no stack trace
    // is written.
    override fun onAdError(eventSnippet: EventSnippet, adError: AdException) {
        println(
            logLevel,
            tag,
            "onAdError(${snippetPrinter(eventSnippet)}, adError=$adError)"
        )
    }

    // Ad events use the same tag and priority as player events, so ad and content callbacks
    // interleave in one log stream in the order they are delivered.
    override fun onAdEvent(eventSnippet: EventSnippet, adEvent: AdEvent) {
        println(
            logLevel,
            tag,
            "onAdEvent(${snippetPrinter(eventSnippet)}, adEvent=$adEvent)"
        )
    }

    override fun onBackground(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onBackground(${snippetPrinter(eventSnippet)})"
        )
    }

    // The estimate is printed as the raw Long it receives, with no unit conversion, so a value of
    // 2500000 appears exactly as "bitrate=2500000".
    override fun onBandwidthEstimate(eventSnippet: EventSnippet, bitrate: Long) {
        println(
            logLevel,
            tag,
            "onBandwidthEstimate(${snippetPrinter(eventSnippet)}, bitrate=$bitrate)"
        )
    }

    override fun onBandwidthThresholdChanged(eventSnippet: EventSnippet, bitrate: Long, threshold: Long, elapsedMs: Long) {
        println(
            logLevel,
            tag,
            "onBandwidthThresholdChanged(${snippetPrinter(eventSnippet)}, threshold=$threshold)"
        )
    }

    // Battery, power and other device callbacks pass no values of their own, so the state they
    // report appears in the log only if snippetPrinter prints it from the snippet.
    override fun onBatteryChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onBatteryChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    // isRebuffering is printed on the started, error and completed lines alike, so a reader can
    // tell an initial buffer from a rebuffer on each of the three.
    override fun onBufferingCompleted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        println(
            logLevel,
            tag,
            "onBufferingCompleted(${snippetPrinter(eventSnippet)}, isRebuffering=$isRebuffering)"
        )
    }

    // exception is nullable, and a Kotlin string template turns null into the text "null", so a
    // buffering error without a PlayerError still logs as "exception=null" rather than failing.
    override fun onBufferingError(eventSnippet: EventSnippet, isRebuffering: Boolean, exception: PlayerError?) {
        println(
            logLevel,
            tag,
            "onBufferingError(${snippetPrinter(eventSnippet)}, isRebuffering=$isRebuffering, exception=$exception)"
        )
    }

    override fun onBufferingStarted(eventSnippet: EventSnippet, isRebuffering: Boolean) {
        println(
            logLevel,
            tag,
            "onBufferingStarted(${snippetPrinter(eventSnippet)}, isRebuffering=$isRebuffering)"
        )
    }

    override fun onClippingLoaded(eventSnippet: EventSnippet, realDurationMs: Long) {
        println(
            logLevel,
            tag,
            "onClippingLoaded(${snippetPrinter(eventSnippet)}, realDurationMs=$realDurationMs"
        )
    }

    override fun onCurrentPageChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onCurrentPageChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    // Six arguments are joined into one message. The template is split with + only for source
    // layout, and the result is still a single log line, for example
    // "onDataLoadCompleted(<snippet>, uri=..., canceled=false, bytesLoaded=1048576,
    // loadDuration=320, mediaDuration=4000)".
    override fun onDataLoadCompleted(
        eventSnippet: EventSnippet,
        uri: Uri,
        canceled: Boolean,
        bytesLoaded: Long,
        loadDuration: Long,
        mediaDuration: Long
    ) {
        println(
            logLevel,
            tag,
            "onDataLoadCompleted(${snippetPrinter(eventSnippet)}, uri=$uri, canceled=$canceled, " +
                "bytesLoaded=$bytesLoaded, loadDuration=$loadDuration, mediaDuration=$mediaDuration)"
        )
    }

    override fun onDataLoadStarted(eventSnippet: EventSnippet, uri: Uri) {
        println(
            logLevel,
            tag,
            "onDataLoadStarted(${snippetPrinter(eventSnippet)}, uri=$uri)"
        )
    }

    // trackType is logged as a bare Int with no mapping to a name, so reading it requires the
    // player's track-type constants.
    override fun onDecoderInitialized(eventSnippet: EventSnippet, trackType: Int, decoderName: String, initializationDurationMs: Long) {
        println(
            logLevel,
            tag,
            "onDecoderInitialized(${snippetPrinter(eventSnippet)}, trackType=$trackType, " +
                "decoderName=$decoderName, initializationDurationMs=$initializationDurationMs)"
        )
    }

    override fun onDisplayModeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onDisplayModeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    // track is a Quality, so its toString supplies the description; startTimeMs and endTimeMs are
    // printed unchanged.
    override fun onDownstreamChanged(eventSnippet: EventSnippet, track: Quality, startTimeMs: Long, endTimeMs: Long) {
        println(
            logLevel,
            tag,
            "onDownstreamChanged(${snippetPrinter(eventSnippet)}, track=$track, " +
                "startTimeMs=$startTimeMs, endTimeMs=$endTimeMs)"
        )
    }

    // Logs the same five values as onInterceptError, so the two lines for one error can be
    // compared side by side by retryCount, errorDurationMs and interceptor.
    override fun onErrorRecovered(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, errorDurationMs: Long, interceptor: RecoveryHandler) {
        println(
            logLevel,
            tag,
            "onErrorRecovered(${snippetPrinter(eventSnippet)}, error=$error, retryCount=$retryCount, " +
                "errorDurationMs=$errorDurationMs, interceptor=$interceptor)"
        )
    }

    override fun onForeground(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onForeground(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onInterceptError(eventSnippet: EventSnippet, error: Throwable, retryCount: Int, errorDurationMs: Long, interceptor: RecoveryHandler) {
        println(
            logLevel,
            tag,
            "onInterceptError(${snippetPrinter(eventSnippet)}, error=$error, retryCount=$retryCount, " +
                "errorDurationMs=$errorDurationMs, interceptor=$interceptor)"
        )
    }

    // metadata is typed Any, so whatever object arrives is printed by its own toString; a type
    // without an override shows only its class name and hash code.
    override fun onLiveMetadataChanged(eventSnippet: EventSnippet, metadata: Any) {
        println(
            logLevel,
            tag,
            "onLiveMetadataChanged(${snippetPrinter(eventSnippet)}, metadata=$metadata)"
        )
    }

    override fun onLiveStatusChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onLiveStatusChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onLiveTimeUpdated(eventSnippet: EventSnippet, realTimeMs: Long, approximateTime: Long) {
        println(
            logLevel,
            tag,
            "onLiveTimeUpdated(${snippetPrinter(eventSnippet)}, realTimeMs=${realTimeMs.toTimeString()}, approximateTime=${approximateTime.toTimeString()}"
        )
    }

    // As in the other error callbacks, a missing PlayerError prints as "null" instead of being
    // left out of the line.
    override fun onLoadError(eventSnippet: EventSnippet, exception: PlayerError?) {
        println(
            logLevel,
            tag,
            "onLoadError(${snippetPrinter(eventSnippet)}, exception=$exception)"
        )
    }

    override fun onManifestChanged(eventSnippet: EventSnippet, uri: Uri, manifest: Any) {
        println(
            logLevel,
            tag,
            "onManifestChanged(${snippetPrinter(eventSnippet)}, uri=$uri, manifest=$manifest"
        )
    }

    override fun onMediaTextChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onMediaTextChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onMultiTrackChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onMultiTrackChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    // mode is printed with its toString and targetLoudness in Kotlin's default Float form.
    override fun onNormalizerConfigured(eventSnippet: EventSnippet, mode: AudioNormalizeParams.NormalizerMode, targetLoudness: Float) {
        println(
            logLevel,
            tag,
            "onNormalizerConfigured(${snippetPrinter(eventSnippet)}, mode=$mode, targetLoudness=$targetLoudness)"
        )
    }

    // All three loudness Floats are printed in Kotlin's default Float form with no rounding, so
    // -14f appears as "-14.0".
    override fun onLoudnessMeasured(eventSnippet: EventSnippet, targetLoudness: Float, integratedLoudness: Float, loudnessDifference: Float) {
        println(
            logLevel,
            tag,
            "onLoudnessMeasured(${snippetPrinter(eventSnippet)}, targetLoudness=$targetLoudness, " +
                "integratedLoudness=$integratedLoudness, loudnessDifference=$loudnessDifference)"
        )
    }

    override fun onOrientationChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onOrientationChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onPlayModeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onPlayModeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onPlaybackSpeedChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onPlaybackSpeedChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onPlayerError(eventSnippet: EventSnippet, exception: PlayerError?) {
        println(
            logLevel,
            tag,
            "onPlayerError(${snippetPrinter(eventSnippet)}, exception=$exception)"
        )
    }

    // state and exception arrive together; for a state change without an error, the nullable
    // exception prints as "exception=null".
    override fun onPlayerStateChanged(eventSnippet: EventSnippet, state: Player.PlayerState, exception: PlayerError?) {
        println(
            logLevel,
            tag,
            "onPlayerStateChanged(${snippetPrinter(eventSnippet)}, state=$state, " +
                "exception=$exception)"
        )
    }

    override fun onPowerConnectivityChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onPowerConnectivityChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onProgress(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onProgress(${snippetPrinter(eventSnippet)})"
        )
    }

    // position is a Long and pumpingValue a Float; both are printed raw, without being turned into
    // a time string.
    override fun onPumpingDetected(eventSnippet: EventSnippet, position: Long, pumpingValue: Float) {
        println(
            logLevel,
            tag,
            "onPumpingDetected(${snippetPrinter(eventSnippet)}, position=$position, pumpingValue=$pumpingValue)"
        )
    }

    override fun onQualityChangeCompleted(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onQualityChangeCompleted(${snippetPrinter(eventSnippet)})"
        )
    }

    // Quality change lines appear as the started, completed and error callbacks arrive; this
    // listener logs each one and does not check their order.
    override fun onQualityChangeError(eventSnippet: EventSnippet, exception: PlayerError?) {
        println(
            logLevel,
            tag,
            "onQualityChangeError(${snippetPrinter(eventSnippet)}, exception=$exception)"
        )
    }

    override fun onQualityChangeStarted(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onQualityChangeStarted(${snippetPrinter(eventSnippet)})"
        )
    }

    // Only logs: the listener holds no resources of its own, so there is nothing to free here, and
    // nothing stops later calls on the same instance.
    override fun onRelease(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onRelease(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onRenderedFirstFrame(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onRenderedFirstFrame(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onScaleBiasChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onScaleBiasChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onScreenModeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onScreenModeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onSeekFinished(eventSnippet: EventSnippet, position: Long) {
        println(
            logLevel,
            tag,
            "onSeekFinished(${snippetPrinter(eventSnippet)})"
        )
    }

    // Two snippets are passed here, and each goes through snippetPrinter separately, so a custom
    // printer is invoked twice for one timeline change.
    override fun onTimelineChanged(oldEventSnippet: EventSnippet, newEventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onTimelineChanged(old=${snippetPrinter(oldEventSnippet)}, new=${snippetPrinter(newEventSnippet)})"
        )
    }

    override fun onUpdateSnapshot(eventSnippet: EventSnippet) {
        // Snapshot updates are intentionally not logged.
    }

    // Callbacks that carry only the snippet, like this one, rely entirely on snippetPrinter for
    // their content; with the default, the snippet's toString decides what shows.
    override fun onVideoSizeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onVideoSizeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onVideoTrackChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onVideoTrackChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onViewModeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onViewModeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onViewportSizeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onViewportSizeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    // Volume changes carry no value of their own, so the new level is visible only if
    // snippetPrinter includes it from the snippet.
    override fun onVolumeChanged(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onVolumeChanged(${snippetPrinter(eventSnippet)})"
        )
    }

    // player is interpolated with its toString and the reference is not stored, so this listener
    // keeps no link to the Player after the call returns.
    override fun onInit(eventSnippet: EventSnippet, player: Player) {
        println(
            logLevel,
            tag,
            "onInit(${snippetPrinter(eventSnippet)}, player=${player})"
        )
    }

    override fun onReset(eventSnippet: EventSnippet) {
        println(
            logLevel,
            tag,
            "onReset(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onSeekStarted(eventSnippet: EventSnippet, positionMs: Long) {
        println(
            logLevel,
            tag,
            "onSeekStarted(${snippetPrinter(eventSnippet)})"
        )
    }

    override fun onDecoderInputFormatChanged(eventSnippet: EventSnippet, track: Quality) {
        println(
            logLevel,
            tag,
            "onDecoderInputFormatChanged(${snippetPrinter(eventSnippet)}, $track"
        )
    }

    // Both values are printed as received, for example "droppedFrames=12, elapsedMs=5000", and no
    // rate such as frames per second is computed from them.
    override fun onDroppedVideoFrames(eventSnippet: EventSnippet, droppedFrames: Int, elapsedMs: Long) {
        println(
            logLevel,
            tag,
            "onDroppedVideoFrames(${snippetPrinter(eventSnippet)}, droppedFrames=$droppedFrames, elapsedMs=$elapsedMs)"
        )
    }
}
