/*
 * A stateless singleton that hands each snapshot to the listener's onBatteryChanged.
 */
package com.naver.zentemex.analytics

internal object BatteryChangedNotifier : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onBatteryChanged(snapshot)
    }
}
