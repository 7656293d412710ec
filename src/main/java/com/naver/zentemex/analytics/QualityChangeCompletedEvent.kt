/*
 * Singleton with no payload; invoking it calls the listener's onQualityChangeCompleted with the
 * given snapshot.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object QualityChangeCompletedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeCompleted(snapshot)
    }
}
