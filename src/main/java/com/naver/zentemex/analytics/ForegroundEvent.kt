/*
 * Calls only onForeground with the snapshot; with no fields, one shared instance serves every
 * invocation.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object ForegroundEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onForeground(snapshot)
    }
}
