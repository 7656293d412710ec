/*
 * Decides whether media counts as unstable and attaches a playback stability monitor to a
 * PlayerBinder. The callback overload registers a PlaybackStabilityMonitor as an analytics
 * listener, and the message overload wraps it, sending the message as a private event on
 * detection.
 */
package com.naver.zentemex.test

import com.naver.zentemex.Media
import com.naver.zentemex.PlayerBinder

internal fun isUnstable(media: Media): Boolean {
    // Returns true as soon as any stream set has firstStreamFlag set; with no stream sets it
    // returns false.
    if (media.mediaStreamSets.any { it.firstStreamFlag }) {
        return true
    }
    return false
}

fun PlayerBinder.warnOnUnstableLowLatencyPlayback(
    windowMillis: Long = 0L,
    bufferingCountThreshold: Int = 0,
    monitoringMillis: Long = 0L,
    onUnstablePlaybackDetected: (bufferingCount: Int, bufferingMillis: Long) -> Unit
): PlayerBinder {
    addAnalyticsListener(
        PlaybackStabilityMonitor(
            windowMillis,
            bufferingCountThreshold,
            monitoringMillis,
            onUnstablePlaybackDetected,
        )
    )
    // Returning the binder lets calls be chained.
    return this
}

fun PlayerBinder.warnOnUnstableLowLatencyPlayback(
    warningMessage: String,
    windowMillis: Long = 0L,
    bufferingCountThreshold: Int = 0,
    monitoringMillis: Long = 0L,
): PlayerBinder {
    // If player is null when the callback fires, nothing is sent.
    return warnOnUnstableLowLatencyPlayback(
        windowMillis = windowMillis,
        bufferingCountThreshold = bufferingCountThreshold,
        monitoringMillis = monitoringMillis
    ) { _, _ ->
        player?.sendPrivateEvent(warningMessage)
    }
}
