/*
 * Stateless shared instance that only forwards the snapshot to the listener's onScreenModeChanged
 * callback.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object ScreenModeChangedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onScreenModeChanged(snapshot)
    }
}
