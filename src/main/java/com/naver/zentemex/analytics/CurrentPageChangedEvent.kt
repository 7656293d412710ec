/*
 * Stateless singleton that, when invoked, forwards only the snapshot to the listener's
 * onCurrentPageChanged callback.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object CurrentPageChangedEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onCurrentPageChanged(snapshot)
    }
}
