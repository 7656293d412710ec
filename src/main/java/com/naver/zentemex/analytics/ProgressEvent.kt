/*
 * Shared field-less instance; each invocation calls onProgress with just the provided snapshot.
 */
package com.naver.zentemex.analytics

import kotlin.jvm.internal.Lambda

internal object ProgressEvent : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onProgress(snapshot)
    }
}
