/*
 * Passes each snapshot to onBandwidthThresholdChanged with the low threshold, high threshold and
 * bandwidth fixed at construction, in that order.
 */
package com.naver.zentemex.analytics

internal class BandwidthThresholdChangedNotifier(
    private val lowThreshold: Long,
    private val highThreshold: Long,
    private val bandwidth: Long,
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBandwidthThresholdChanged(snapshot, lowThreshold, highThreshold, bandwidth)
    }
}
