/*
 * Holds one metadata value and, when invoked with a listener and snapshot, passes both to
 * onLiveMetadataChanged.
 */
package com.naver.zentemex.analytics

internal class LiveMetadataChangedCallback(private val metadata: Any) : Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onLiveMetadataChanged(snapshot, metadata)
    }
}
