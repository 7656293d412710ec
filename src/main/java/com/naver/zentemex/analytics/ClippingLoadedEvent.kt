/*
 * Holds a clipping duration and, when invoked with a listener and a snapshot, reports it through
 * onClippingLoaded.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal class ClippingLoadedEvent(private val clippingDuration: Long)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onClippingLoaded(snapshot, clippingDuration)
    }
}
