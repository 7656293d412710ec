/*
 * Keeps a URI and passes it with the snapshot to the listener's onDataLoadStarted when invoked.
 */
package com.naver.zentemex.analytics

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class DataLoadStartedEvent(private val uri: Uri)
    : Lambda<Unit>(2), Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snapshot: EventSnippet) {
        listener.onDataLoadStarted(snapshot, uri)
    }
}
