/*
 * A stateless singleton function that hands each snapshot to the listener's onAudioTrackChanged.
 */
package com.naver.zentemex.analytics

internal object AudioTrackChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAudioTrackChanged(snapshot)
    }
}
