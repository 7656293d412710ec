/*
 * Forwards a stored ad exception, together with the given snippet, to the listener's onAdError
 * callback.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdException

internal class AdError(private val exception: AdException) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onAdError(snippet, exception)
}
