/*
 * Passes each snapshot and the bitrate fixed at construction to the listener's onBandwidthEstimate
 * callback.
 */
package com.naver.zentemex.analytics

internal class BandwidthEstimateNotifier(
    private val bitrate: Long
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBandwidthEstimate(snapshot, bitrate)
    }
}
