/*
 * Passes each snapshot, with the AdEvent fixed at construction, to the given listener's onAdEvent
 * callback.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdEvent

internal class AdEventNotifier(
    private val event: AdEvent
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAdEvent(snapshot, event)
    }
}
