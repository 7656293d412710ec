/*
 * Stateless singleton; invoking it forwards the snapshot alone to the listener's
 * onRenderedFirstFrame callback.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object RenderedFirstFrameEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onRenderedFirstFrame(snapshot)
    }
}
