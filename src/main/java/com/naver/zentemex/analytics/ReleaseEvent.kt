/*
 * Field-less singleton whose invocation calls the listener's onRelease with the snapshot.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object ReleaseEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onRelease(snapshot)
    }
}
