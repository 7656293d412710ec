/*
 * Singleton without fields; its invoke calls onScaleBiasChanged on the listener with the given
 * snapshot.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object ScaleBiasChangedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onScaleBiasChanged(snapshot)
    }
}
