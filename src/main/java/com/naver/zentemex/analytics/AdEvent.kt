/*
 * Forwards a stored ad event from the video-advertise package, with the snippet, to the listener's
 * onAdEvent.
 */
package com.naver.zentemex.analytics

import com.naver.zentemex.videoadvertise.AdEvent as PrismAdEvent

internal class AdEvent(private val event: PrismAdEvent) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.onAdEvent(snippet, event)
}
