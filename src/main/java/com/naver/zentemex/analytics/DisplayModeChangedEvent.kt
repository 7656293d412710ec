/*
 * Payload-free singleton; invoking it only calls the listener's onDisplayModeChanged with the
 * supplied snapshot.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object DisplayModeChangedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDisplayModeChanged(snapshot)
    }
}
