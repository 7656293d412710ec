/*
 * Payload-free singleton; invocation calls only onQualityChangeStarted with the snapshot passed
 * in.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object QualityChangeStartedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onQualityChangeStarted(snapshot)
    }
}
