/*
 * Stateless singleton whose invoke passes nothing but the snapshot to the listener's
 * onPowerConnectivityChanged.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object PowerConnectivityChangedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onPowerConnectivityChanged(snapshot)
    }
}
