/*
 * Passes each snapshot, with the AdException fixed at construction, to the given listener's
 * onAdError callback.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdException

internal class AdErrorNotifier(
    private val exception: AdException
) : (AnalyticsListener, EventSnippet) -> Unit {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onAdError(snapshot, exception)
    }
}
