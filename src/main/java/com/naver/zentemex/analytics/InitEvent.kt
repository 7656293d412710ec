/*
 * Field-less singleton; invoking it calls the single-argument onInit overload with the snapshot.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object InitEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onInit(snapshot)
    }
}
