/*
 * A stateless singleton function that hands each snapshot to the listener's
 * onPlaybackSpeedChanged.
 */
package com.naver.zentemex.analytics

internal object PlaybackSpeedChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPlaybackSpeedChanged(snapshot)
    }
}
